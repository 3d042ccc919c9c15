/*
 * Closes the current dialog through Dialogs.closeDialog when executed; the screen passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction3 implements Action2 {

   static {
      CalraRel.classLoaded("oa");
   }

   CloseAction3(TableListScreen screen) {
   }

   public final void execute() {
      Dialogs.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("oa");
   }

   public static void staticSuperCleaningRoutine() {}
}
