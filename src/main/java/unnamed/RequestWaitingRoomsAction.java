package unnamed;

import calrarel.CalraRel;

/**
 * Sends op 87 with a true flag and shows a notice that the waiting-room list is being fetched.
 */
final class RequestWaitingRoomsAction implements Action2 {
  static {
    CalraRel.classLoaded("pj");
  }

  RequestWaitingRoomsAction(final TableScreen room) {
  }

  public final void execute() {
    PacketSender5.getInstance().sendOp87True();
    Dialogs.showMessage("Đang lấy danh sách phòng chờ.");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
