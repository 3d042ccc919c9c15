package unnamed;

import calrarel.CalraRel;

final class ClearDialogAction implements Action2 {
  static {
    CalraRel.classLoaded("qu");
  }

  public final void execute() {
    GameScreen2.activeDialog = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qu");
  }

  public static void staticSuperCleaningRoutine() {}
}
