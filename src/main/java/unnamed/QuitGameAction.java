package unnamed;

import calrarel.CalraRel;

/**
 * "Có" of the login screen's exit question: ends the MIDlet.
 */
final class QuitGameAction implements Action {
  static {
    CalraRel.classLoaded("gs");
  }

  QuitGameAction(QuitPromptAction prompt) {}

  public final void execute() {
    GameMidlet.instance.notifyDestroyed();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gs");
  }

  public static void staticSuperCleaningRoutine() {}
}
