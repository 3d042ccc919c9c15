package unnamed;

import calrarel.CalraRel;

// Lớp này xử lý hành động đóng màn hình hiện tại
final class DismissAction8 implements Action2 {

    static {
        CalraRel.classLoaded("oz");
    }

    // Phương thức khởi tạo nhận đối tượng chủ sở hữu (không cần làm gì đặc biệt với nó trong lớp này)
    DismissAction8(TableListScreen owner) {
        // Không lưu lại owner vì không cần dùng đến trong logic
    }

    // Phương thức chính xử lý khi nút được nhấn
    public void execute() {
        // Xóa màn hình hiện tại khỏi hiển thị
        Dialogs.closeDialog();
    }
    /**
     * Owner is unused, and run only clears the current screen.
     */
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("oz");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
