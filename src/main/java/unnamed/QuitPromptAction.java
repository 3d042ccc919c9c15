package unnamed;

import calrarel.CalraRel;

/**
 * "Thoát" of the login screen's menu: asks before ending the MIDlet.
 */
final class QuitPromptAction implements Action {
  static {
    CalraRel.classLoaded("gt");
  }

  QuitPromptAction(LoginScreen screen) {}

  public final void execute() {
    GameCanvas.showConfirmDialog("B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u00f4ng?", new QuitGameAction(this));
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gt");
  }

  public static void staticSuperCleaningRoutine() {}
}
