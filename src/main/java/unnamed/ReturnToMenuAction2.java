package unnamed;

/**
 * The shop's "Nạp tiền" soft key on the top-up tab: tops up with the selected package.
 */
final class ReturnToMenuAction2 implements Action {
    private final ShopScreen shop;

    ReturnToMenuAction2(ShopScreen shop) {
        this.shop = shop;
    }

    public final void execute() {
        this.shop.purchaseSelected();
    }
}
