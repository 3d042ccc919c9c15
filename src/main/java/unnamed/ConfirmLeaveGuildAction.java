package unnamed;

import calrarel.CalraRel;

final class ConfirmLeaveGuildAction implements Action2 {
  static {
    CalraRel.classLoaded("pw");
  }

  ConfirmLeaveGuildAction(final LeaveGuildConfirmAction owner) {
  }

  public final void execute() {
    ClickDispatcher.getInstance().sendOp80();
    GameScreen2.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pw");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
