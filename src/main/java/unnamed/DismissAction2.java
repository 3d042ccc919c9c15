/*
 * Action that ignores its screen argument and, when run, only clears the canvas's current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction2 implements Action {
   static {
      CalraRel.classLoaded("fn");
   }

   DismissAction2(RoomScreen screen) {
   }

   public final void execute() {
      GameCanvas.clearCurrentScreen();
   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fn");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
