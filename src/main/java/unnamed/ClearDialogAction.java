/*
 * Action that removes the current overlay by setting Dialogs.overlay to null, without calling
 * closeDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearDialogAction implements Action2 {
  static {
    CalraRel.classLoaded("qu");
  }

  public final void execute() {
    Dialogs.overlay = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qu");
  }

  public static void staticSuperCleaningRoutine() {}
}
