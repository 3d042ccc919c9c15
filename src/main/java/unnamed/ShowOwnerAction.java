package unnamed;

/**
 * The shop's "Chọn mua" soft key: offers the selected item for sale.
 */
final class ShowOwnerAction implements Action2 {
    private ShopScreen2 shop;

    ShowOwnerAction(ShopScreen2 shop) {
        this.shop = shop;
    }

    public final void execute() {
        ShopScreen2.openItemMenu(this.shop);
    }
}
