package unnamed;

import calrarel.CalraRel;

final class LeaveTableAction implements Action2 {
  private GameRoom table;

  static {
    CalraRel.classLoaded("pn");
  }

  LeaveTableAction(final GameRoom gameRoom) {
    this.table = gameRoom;
  }

  public final void execute() {
    this.table.confirmLeave();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pn");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
