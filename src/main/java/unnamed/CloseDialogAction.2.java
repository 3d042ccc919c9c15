package unnamed;

import calrarel.CalraRel;

final class CloseDialogAction implements Action2 {
  static {
    CalraRel.classLoaded("pg");
  }

  CloseDialogAction(final NameInputAction owner) {
  }

  public final void execute() {
    GameScreen2.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pg");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
