/*
 * Action that hides the active overlay by clearing Dialogs.overlay; ResultListScreen2 uses it for
 * its OK key.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearPopupAction implements Action2 {
  static {
    CalraRel.classLoaded("qf");
  }

  public final void execute() {
    Dialogs.overlay = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qf");
  }

  public static void staticSuperCleaningRoutine() {}
}
