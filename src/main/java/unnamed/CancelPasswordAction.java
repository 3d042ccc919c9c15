/*
 * Only closes the current dialog; the table screen given to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelPasswordAction implements Action2 {
  static {
    CalraRel.classLoaded("px");
  }

  CancelPasswordAction(final TableScreen room) {
  }

  public final void execute() {
    Dialogs.closeDialog();
  }

  /**
   * Repeats the static block's class-load report.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("px");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
