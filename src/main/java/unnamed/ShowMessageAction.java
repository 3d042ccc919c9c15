package unnamed;

import calrarel.CalraRel;

// Lớp này định nghĩa một hành động dùng để hiển thị nội dung tin nhắn đầy đủ sau khi người dùng chọn một tin trong danh sách
final class ShowMessageAction implements Action2 {

    // Đối tượng dữ liệu của tin nhắn được chọn
    private final MessageData item;

    // Vị trí cắt chuỗi để chia tin thành tiêu đề (title) và nội dung (content)
    private final int splitIndex;

    static {
        CalraRel.classLoaded("ov");
    }

    // Constructor nhận thông tin từ người gọi: danh sách tin nhắn, tin nhắn được chọn và chỉ số cắt chuỗi
    ShowMessageAction(MessageInbox messageList, MessageData item, int splitIndex) {
        this.item = item;                 // Lưu thông tin tin nhắn
        this.splitIndex = splitIndex;     // Lưu điểm chia chuỗi
    }

    // Phương thức thực thi khi người dùng chọn tin nhắn cần đọc
    public void execute() {
        // Title is text[0, splitIndex) and the body is the rest: "HelloWorld" with 5 gives "Hello"
        // and "World". splitIndex must lie within 0..length or substring throws.
        Dialogs.sendMessage(this.item.text.substring(0, this.splitIndex), this.item.text.substring(this.splitIndex));
    }

    public static void staticClinitSuperClone() {
       calrarel.CalraRel.classLoaded("ov");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
