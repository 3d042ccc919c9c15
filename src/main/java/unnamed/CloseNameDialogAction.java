/*
 * Only closes the current dialog; the name input action given to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseNameDialogAction implements Action2 {
  static {
    CalraRel.classLoaded("pg");
  }

  CloseNameDialogAction(final NameInputAction owner) {
  }

  public final void execute() {
    Dialogs.closeDialog();
  }

  /**
   * Repeats the static block's class-load report.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pg");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
