package unnamed;

/**
 * The shop's "Nạp tiền" soft key: tops up with the selected entry of the top-up tab.
 */
final class ClosePanelAction implements Action2 {
    private ShopScreen2 shop;

    ClosePanelAction(ShopScreen2 shop) {
        this.shop = shop;
    }

    public final void execute() {
        this.shop.rechargeSelected();
    }
}
