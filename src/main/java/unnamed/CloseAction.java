/*
 * Action that ignores its screen argument and, when run, only clears the canvas's current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction implements Action {
   static {
      CalraRel.classLoaded("fl");
   }

   CloseAction(RoomScreen screen) {
   }

   public final void execute() {
      GameCanvas.clearCurrentScreen();
   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
