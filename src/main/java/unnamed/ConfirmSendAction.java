/*
 * Action that sends the shared message dialog's text with the target room's id and page index,
 * then shows a wait dialog and clears the current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmSendAction implements Action {
   private RoomScreen target;

   static {
      CalraRel.classLoaded("fm");
   }

   ConfirmSendAction(RoomScreen target) {
      this.target = target;
   }

   public final void execute() {
      // pageIndex is cast to byte, so values above 127 wrap to negatives.
      Session.getInstance().sendStringCommandAlt(this.target.roomId, (byte)this.target.pageIndex, GameCanvas.messageDialog.textPanel.getText());
      GameCanvas.showCancelDialog("Xin chờ");
      GameCanvas.clearCurrentScreen();
   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fm");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
