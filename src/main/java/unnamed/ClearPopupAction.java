package unnamed;

import calrarel.CalraRel;

final class ClearPopupAction implements Action2 {
  static {
    CalraRel.classLoaded("qf");
  }

  public final void execute() {
    GameScreen2.activeDialog = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qf");
  }

  public static void staticSuperCleaningRoutine() {}
}
