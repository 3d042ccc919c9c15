package unnamed;

import calrarel.CalraRel;

/**
 * Asks to confirm buying the item for its coin price, formatted by Dialogs.formatNumber; on
 * confirm, BuyRoomAction runs.
 */
final class BuyWithCashAction implements Action2 {

	BuyWithCashAction(ShopScreen2 screen, CurrencyAmount item) {
		this.item = item;
	}

	public final void execute() {
		Dialogs.showConfirm((new StringBuffer()).append("Bạn có muốn mua vật phẩm này với giá ").append(Dialogs.formatNumber(item.coins)).append("$ không ?").toString(), new BuyRoomAction(this, item));
	}

	private final CurrencyAmount item;

	static {
		CalraRel.classLoaded("jk");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
