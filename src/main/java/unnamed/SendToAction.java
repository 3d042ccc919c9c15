/*
 * Action that, for a selection inside the list's bounds, opens the shared message dialog addressed
 * to the selected message's sender, wired to a reply action and a close action, and makes it the
 * modal.
 */
package unnamed;

import calrarel.CalraRel;

final class SendToAction implements Action {
   private MessageScreen list;

   static {
      CalraRel.classLoaded("fk");
   }

   SendToAction(MessageScreen list) {
      this.list = list;
   }

   public final void execute() {
      MessageScreen screen;
      if((screen = this.list).selectedIndex >= 0 && screen.selectedIndex < screen.messages.size()) {
         // A positive cooldown blocks sending: an OK dialog appears and no message dialog opens.
         if(GameCanvas.cooldown > 0) {
            GameCanvas.showOkDialog("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
         }

         ChatMessage message = (ChatMessage)screen.messages.elementAt(screen.selectedIndex);
         GameCanvas.messageDialog.setup("Gửi đến " + message.senderName + ":", new ReplyAction(screen), new CloseScreenAction(screen), 0);
         GameCanvas.modal = GameCanvas.messageDialog;
      }

   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fk");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
