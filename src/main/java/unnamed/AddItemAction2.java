package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa hành động thêm người được chọn trong hộp tin nhắn
final class AddItemAction2 implements Action2 {

    // Tham chiếu đến hộp tin nhắn (MessageInbox) chứa dữ liệu người chơi
    private MessageInbox owner;

    static {
        CalraRel.classLoaded("os");
    }

    // Constructor nhận hộp tin nhắn tương ứng
    AddItemAction2(MessageInbox owner) {
        // Kept so run reads the inbox's selection at click time, not at construction.
        this.owner = owner;
    }

    // Hàm chính được gọi khi người dùng nhấn nút
    public void execute() {
        // Kiểm tra xem vị trí đang chọn có hợp lệ không
        if (this.owner.selectedIndex < 0 || this.owner.selectedIndex >= this.owner.messages.size()) {
            // Also covers an empty list, where every index fails the test.
            return; // Nếu không hợp lệ, không làm gì cả
        }

        // Lấy ra đối tượng người chơi được chọn từ danh sách hiển thị
        MessageData selectedItem = (MessageData) this.owner.messages.elementAt(this.owner.selectedIndex);

        // Nếu người được chọn không phải chính bản thân mình
        if (selectedItem.type != MainMidlet.session.id) {
            // Gửi yêu cầu thêm đến máy chủ
            PacketSender5.getInstance().sendOp32(selectedItem.type);

            // Hiển thị thông báo chờ cho đến khi xử lý xong
            Dialogs.showCancel("Đang thêm...");
        }
    }

    /**
     * Repeats the load report made by the static block.
     */
    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("os");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
