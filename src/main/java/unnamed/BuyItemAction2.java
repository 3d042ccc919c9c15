/*
 * Completes a gold purchase: when the session bet value is at least the item's gold price, it
 * sends a request for the item's icon index and closes the dialog; otherwise it shows a
 * not-enough-money message.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyItemAction2 implements Action2 {

	BuyItemAction2(BuyConfirmAction2 confirm, CurrencyAmount item) {
		this.item = item;
	}

	public final void execute() {
		if (MainMidlet.session.bet >= item.gold) {
			// Tabs 1 and 2 use different PacketSender5 calls, and any other tab sends nothing but
			// still closes the dialog.
			if (ShopScreen2.tabIndex == 1)
				PacketSender5.getInstance().sendShortByte((int) item.icon.index, 2);
			else if (ShopScreen2.tabIndex == 2)
				PacketSender5.getInstance().sendShortInt(item.icon.index, 2);
			Dialogs.closeDialog();
		}
		else {
			Dialogs.showMessage("Bạn không đủ tiền");
		}
	}

	private final CurrencyAmount item;

	static {
		CalraRel.classLoaded("jj");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
