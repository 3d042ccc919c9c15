/*
 * Confirmation step of a purchase: execute shows a confirm dialog quoting the item's gold price,
 * and confirming runs a BuyItemAction2 for the same item.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyConfirmAction2 implements Action2 {

	BuyConfirmAction2(ShopScreen2 screen, CurrencyAmount item) {
		this.item = item;
	}

	public final void execute() {
		Dialogs.showConfirm((new StringBuffer()).append("Bạn có muốn mua vật phẩm này với giá ").append(item.gold).append("lượng không ?").toString(), new BuyItemAction2(this, item));
	}

	private final CurrencyAmount item;

	static {
		CalraRel.classLoaded("ji");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ji");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
