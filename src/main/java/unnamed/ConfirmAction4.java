package unnamed;

import calrarel.CalraRel;

// Lớp này xử lý hành động khi người dùng nhấn nút xác nhận trên hộp nhập liệu của màn hình danh sách bàn
final class ConfirmAction4 implements Action2 {

    // Tham chiếu đến đối tượng TableListScreen - chứa thông tin về phòng bàn
    private TableListScreen request;

    static {
        CalraRel.classLoaded("oy");
    }

    // Constructor nhận đối tượng phòng bàn và lưu lại để sử dụng sau
    ConfirmAction4(TableListScreen owner) {
        // run reads roomId, slot and the dialog text at click time. slot is cast to byte, so
        // values above 127 wrap negative.
        this.request = owner;
    }

    // Phương thức xử lý khi người dùng nhấn xác nhận
    public void execute() {
        // Gửi lên server số phòng, số bàn và nội dung người dùng nhập
        PacketSender5.getInstance().sendTextOp(this.request.roomId, (byte) this.request.slot, Dialogs.panel.panel.getText());

        // Hiện một hộp thoại nhỏ nói "Xin chờ" để thể hiện đang xử lý
        Dialogs.showCancel("Xin chờ");

        // Sau khi xác nhận xong, xóa màn hình hiện tại đi
        Dialogs.closeDialog();
    }

    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("oy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
