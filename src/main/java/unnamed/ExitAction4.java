package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa một hành động khi người dùng nhấn vào nút hủy (Cancel)
final class ExitAction4 implements Action2 {

    static {
        CalraRel.classLoaded("ox");
    }

    // Constructor nhận đối tượng hiện tại (người gọi)
    ExitAction4(TableListScreen owner) {
        // Không lưu trữ gì ở đây vì không cần tham chiếu đến owner
    }

    // Hành động được kích hoạt khi người dùng chọn "Hủy bỏ"
    public void execute() {
        // Gọi hàm xóa màn hình hiện tại (dialog, popup,...) khỏi giao diện
        Dialogs.closeDialog();
    }

    /**
     * Repeats the load report. run needs no state, so the owner argument is dropped.
     */
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("ox");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
