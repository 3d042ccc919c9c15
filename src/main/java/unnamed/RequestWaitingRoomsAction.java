package unnamed;

import calrarel.CalraRel;

final class RequestWaitingRoomsAction implements Action2 {
  static {
    CalraRel.classLoaded("pj");
  }

  RequestWaitingRoomsAction(final GameRoom room) {
  }

  public final void execute() {
    ClickDispatcher.getInstance().sendOp87True();
    GameScreen2.showMessage("Đang lấy danh sách phòng chờ.");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
