/*
 * Closes the current screen when run. The ResultListScreen passed in is not stored, so the action
 * holds no state.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction implements Action {

   static {
      CalraRel.classLoaded("as");
   }

   DismissAction(ResultListScreen parent) {}

   public final void execute() {
      GameCanvas.clearCurrentScreen();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("as");
   }

   public static void staticSuperCleaningRoutine() {}

}
