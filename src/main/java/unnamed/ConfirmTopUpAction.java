/*
 * On execute, shows a Vietnamese notice that the top-up is done and that only three are allowed
 * per five minutes. It then sends, as a text pair, the order's message with the session name
 * appended, followed by the order's action.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmTopUpAction implements Action2 {
    private final ServerEntry order;

    static {
        CalraRel.classLoaded("tl");
    }

    ConfirmTopUpAction(ShopScreen2 shopScreen2, ServerEntry order2) {
        this.order = order2;
    }

    public final void execute() {
        Dialogs.showMessage("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
        PacketSender5.getInstance().sendTextPair(new StringBuffer(String.valueOf(this.order.message)).append(MainMidlet.session.getName()).toString(), this.order.action);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
