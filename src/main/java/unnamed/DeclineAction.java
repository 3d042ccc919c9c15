/*
 * Closes the current screen when run. RegisterAction attaches it to the "Không" button of the
 * terms prompt, so declining only dismisses that prompt.
 */
package unnamed;

import calrarel.CalraRel;

final class DeclineAction implements Action {

   static {
      CalraRel.classLoaded("ae");
   }

   DeclineAction(RegisterAction parent) {}

   public final void execute() {
      GameCanvas.clearCurrentScreen();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ae");
   }

   public static void staticSuperCleaningRoutine() {}

}
