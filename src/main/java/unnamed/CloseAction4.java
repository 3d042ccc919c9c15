package unnamed;

import calrarel.CalraRel;

final class CloseAction4 implements Action2 {
  static {
    CalraRel.classLoaded("qb");
  }

  CloseAction4(GameRoom room) {}

  public final void execute() {
    GameScreen2.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qb");
  }

  public static void staticSuperCleaningRoutine() {}
}
