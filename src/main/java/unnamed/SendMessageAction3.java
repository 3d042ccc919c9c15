package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa một hành động khi người dùng chọn gửi tin nhắn cho một người khác
final class SendMessageAction3 implements Action2 {

    // Tham chiếu đến hộp thư đến (MessageInbox) để lấy thông tin người nhận
    private MessageInbox owner;

    static {
        CalraRel.classLoaded("ow");
    }

    // Constructor nhận vào hộp thư dùng để xác định người nhận tin nhắn
    SendMessageAction3(MessageInbox owner) {
        // The inbox is read when run fires, and the send and exit commands are built from it too.
        this.owner = owner;
    }

    // Phương thức khi người dùng nhấn nút gửi tin
    public void execute() {

        // Kiểm tra chỉ mục người nhận có hợp lệ trong danh sách đã chọn không
        if (this.owner.selectedIndex < 0 || this.owner.selectedIndex >= this.owner.messages.size()) {
            return;  // Nếu không thì thoát phương thức
        }

        // Kiểm tra xem người dùng có đang trong thời gian cooldown gửi tin không
        if (Dialogs.cooldown > 0) {
            // Checked before the receiver is read, so during the cooldown the composer never
            // opens.
            Dialogs.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;  // Không thể gửi tin nếu vừa gửi xong
        }

        // Lấy dữ liệu người nhận tin nhắn
        MessageData receiver = (MessageData) this.owner.messages.elementAt(this.owner.selectedIndex);

        // Hiển thị giao diện soạn tin nhắn với tiêu đề là tên người nhận
        Dialogs.panel.show("Gửi đến " + receiver.title + ":", new SendMessageCommand(this.owner), new ExitCommand(this.owner), 0);

        // Gán cửa sổ soạn tin là cửa sổ đang hoạt động
        Dialogs.overlay = Dialogs.panel;
    }

    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
