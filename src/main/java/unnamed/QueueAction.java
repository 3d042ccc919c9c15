package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa một hành động được sử dụng khi người dùng chọn quay lại (Back)
final class QueueAction implements Action {

    static {
        CalraRel.classLoaded("p");
    }

    // Constructor mặc định
    QueueAction(VibrateSettingScreen parent) {
        // Không có hành động đặc biệt tại đây
    }

    // Phương thức thực thi khi người dùng yêu cầu quay lại
    public void execute() {
        // Back to the lobby, where the settings screen is opened from.
        GameCanvas.mainMenu.onEnter();
    }
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
