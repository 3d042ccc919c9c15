package unnamed;

import calrarel.CalraRel;

final class TopUpConfirmTask implements Action {

    private final Product product;

    static {
        CalraRel.classLoaded("y");
    }

    TopUpConfirmTask(ShopScreen shop, Product product) {
        this.product = product;
    }

    /**
     * The dialog is shown before sending. The sent text is product.url followed directly by the
     * account name with no separator, so "AB" and "joe" give "ABjoe".
     */
    public final void execute() {
        GameCanvas.showOkDialog("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
        Session.getInstance().sendPair(new StringBuffer().append(product.url).append(GameMidlet.player.getName()).toString(), product.smsNumber);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {}
}
