/*
 * Action that splits its message's text at splitIndex and passes both parts to sendMessage; text
 * of length 10 with splitIndex 4 gives characters 0–3 and 4–9.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowTextAction implements Action {
   private final ChatMessage message;
   private final int splitIndex;

   static {
      CalraRel.classLoaded("fj");
   }

   ShowTextAction(MessageScreen screen, ChatMessage message, int splitIndex) {
      this.message = message;
      this.splitIndex = splitIndex;
   }

   public final void execute() {
      // A splitIndex outside 0 to the text length makes substring throw.
      GameCanvas.sendMessage(this.message.text.substring(0, this.splitIndex),
              this.message.text.substring(this.splitIndex));
   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fj");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
