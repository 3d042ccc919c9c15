package unnamed;

import calrarel.CalraRel;

final class CloseScreenAction implements Action2 {
  static {
    CalraRel.classLoaded("px");
  }

  CloseScreenAction(final GameRoom room) {
  }

  public final void execute() {
    GameScreen2.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("px");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
