/*
 * Asks the user to confirm quitting; choosing yes runs ExitAction5, which destroys the MIDlet.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitConfirmAction implements Action2 {
  static {
    CalraRel.classLoaded("qh");
  }

  ExitConfirmAction(LoginScreen2 screen) {}

  public final void execute() {
    Dialogs.showConfirm("Bạn có muốn thoát không?", new ExitAction5(this));
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qh");
  }

  public static void staticSuperCleaningRoutine() {}
}
