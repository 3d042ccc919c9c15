/*
 * Closes the current screen when run. ShowRegisterAction uses it as the close action of the
 * account-name dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction implements Action {

   static {
      CalraRel.classLoaded("af");
   }

   CancelAction(ShowRegisterAction parent) {}

   public final void execute() {
      GameCanvas.clearCurrentScreen();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("af");
   }

   public static void staticSuperCleaningRoutine() {}

}
