/*
 * Action that, for a selection inside the message list's bounds, sends the selected message's
 * sender id through the session and shows a cancellable wait dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class AddItemAction implements Action {
   private MessageScreen list;

   static {
      CalraRel.classLoaded("fg");
   }

   AddItemAction(MessageScreen list) {
      this.list = list;
   }

   public final void execute() {
      MessageScreen screen;
      if((screen = this.list).selectedIndex >= 0 && screen.selectedIndex < screen.messages.size()) {
         ChatMessage message = (ChatMessage)screen.messages.elementAt(screen.selectedIndex);
         // Messages whose sender is the local player are skipped, so nothing is sent for them.
         if(message.senderId != GameMidlet.player.id) {
            Session.getInstance().sendIntE(message.senderId);
            GameCanvas.showCancelDialog("Đang thêm...");
         }
      }

   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fg");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
