package unnamed;

/**
 * "Tìm người chơi": asks the server for the players waiting in the lobby (87[true]); the answer
 * opens the waiting list.
 */
final class FindPlayerAction implements Action2 {

    FindPlayerAction(TableScreen table) {
    }

    public final void execute() {
        PacketSender5.getInstance().sendOp87True();
        Dialogs.showMessage("Đang lấy danh sách phòng chờ.");
    }
}
