/*
 * Callback action that only closes the current dialog through Dialogs.closeDialog; it holds no
 * state and takes no arguments.
 */
package unnamed;

import calrarel.CalraRel;

final class HideDialogAction2 implements Action2 {
  static {
    CalraRel.classLoaded("qs");
  }

  public final void execute() {
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qs");
  }

  public static void staticSuperCleaningRoutine() {}
}
