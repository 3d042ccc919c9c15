package unnamed;

import calrarel.CalraRel;

final class TopUpFailTask implements Action {

    private final Product product;

    static {
        CalraRel.classLoaded("z");
    }

    TopUpFailTask(ShopScreen shop, Product product) {
        this.product = product;
    }

    /**
     * Nothing is sent here. The dialog shows the url text plus account name uppercased, so "ab" and
     * "joe" become "ABJOE", followed by product.smsNumber.
     */
    public final void execute() {
        GameCanvas.showOkDialog(new StringBuffer().append("Không thể gửi tin nhắn. Xin soạn tin: ").append(new StringBuffer().append(product.url).append(GameMidlet.player.getName()).toString().toUpperCase()).append(" gửi đến ").append(product.smsNumber).toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }

    public static void staticSuperCleaningRoutine() {}
}
