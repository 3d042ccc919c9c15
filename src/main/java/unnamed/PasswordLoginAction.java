/*
 * Sends a password join for the selected table. It uses the screen's roomId, the table's kind and
 * the text of Dialogs.panel.panel. It then shows the cancel notice with its message and closes the
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordLoginAction implements Action2 {

   private TableListScreen request;

   static {
      CalraRel.classLoaded("ny");
   }

   PasswordLoginAction(TableListScreen screen) {
      this.request = screen;
   }

   public final void execute() {
      PlayerInfo3 table = (PlayerInfo3)this.request.tables.elementAt(this.request.selected);
      PacketSender5.getInstance().sendTextOp(this.request.roomId, table.kind, Dialogs.panel.panel.getText());
      Dialogs.showCancel("V\u00e0o b\u00e0n v\u1edbi password..");
      Dialogs.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ny");
   }

   public static void staticSuperCleaningRoutine() {}
}
