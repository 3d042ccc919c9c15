package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

// Lớp này định nghĩa hành động mở đường link URL trong trình duyệt mặc định của thiết bị
final class OpenUrlAction4 implements Action2 {

    // Đường link cần mở, dạng chuỗi
    private final String url;

    static {
        CalraRel.classLoaded("ot");
    }

    // Constructor, nhận URL từ bên ngoài
    OpenUrlAction4(MessageInbox owner, String url) {
        // owner is not stored; only the URL is needed.
        this.url = url;
    }

    // Hàm chính gọi khi hành động này được thực thi
    public void execute() {
        // The app exits only after platformRequest returns. If it throws
        // ConnectionNotFoundException, the trace is printed and the app keeps running.
        try {
            // Gọi hàm platformRequest để mở URL đã chỉ định
            MainMidlet.instance.platformRequest(this.url);

            // Thoát ứng dụng
            MainMidlet.instance.notifyDestroyed();

        } catch (ConnectionNotFoundException ex) {
            // Bắt lỗi nếu không thể mở URL (ví dụ không có trình duyệt)
            ConnectionNotFoundException e = ex;
            e.printStackTrace();
        }
    }
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("ot");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
