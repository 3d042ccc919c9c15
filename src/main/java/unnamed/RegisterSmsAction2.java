/*
 * Dialog action that shows a fixed confirmation message and then passes the prefix and number,
 * joined into one string, and the content to PacketSender5.sendTextPair.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterSmsAction2 implements Action2 {

    private final String prefix;
    private final String number;
    private final String content;

    static {
        CalraRel.classLoaded("ns");
    }

    RegisterSmsAction2(GameNetworkHandler2 owner, String prefix, String number, String content) {
        this.prefix = prefix;
        this.number = number;
        this.content = content;
    }

    public final void execute() {
        Dialogs.showMessage("Đã gửi thông tin đăng ký. Xin thoát game, chờ giây lát và kiểm tra tin nhắn đến.");
        // String.valueOf turns a null prefix into the text "null". The message is shown before
        // this call, so it appears whatever the send does.
        PacketSender5.getInstance().sendTextPair(new StringBuffer(String.valueOf(prefix)).append(number).toString(), content);
    }

    public static void initStatic() {
        CalraRel.classLoaded("ns");
    }

    public static void clearStatic() {
    }
}
