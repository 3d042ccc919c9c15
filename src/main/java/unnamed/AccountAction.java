/*
 * Shows a text-entry panel whose confirm step is RegisterConfirmAction and whose dismiss step
 * closes the dialog, then makes that panel the active overlay.
 */
package unnamed;

import calrarel.CalraRel;

final class AccountAction implements Action2 {
  final LoginScreen2 screen;

  static {
    CalraRel.classLoaded("qn");
  }

  AccountAction(LoginScreen2 screen) {
    this.screen = screen;
  }

  public final void execute() {
    Dialogs.panel.show("Tên tài khoản", new RegisterConfirmAction(this), new DismissAction9(this), 3);
    Dialogs.overlay = Dialogs.panel;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qn");
  }

  public static void staticSuperCleaningRoutine() {}
}
