/*
 * Callback action whose only effect is to close the current dialog through Dialogs.closeDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction4 implements Action2 {
  static {
    CalraRel.classLoaded("qb");
  }

  CloseAction4(TableScreen room) {}

  public final void execute() {
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qb");
  }

  public static void staticSuperCleaningRoutine() {}
}
