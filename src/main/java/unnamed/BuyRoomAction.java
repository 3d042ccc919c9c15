/*
 * Buys the item described by a CurrencyAmount. The session balance is checked against its coins,
 * then a purchase request is sent in the form the current shop tab selects, and the dialog closes.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyRoomAction implements Action2
{
	private final CurrencyAmount room;

	static
	{
		CalraRel.classLoaded ("rw");
	}

	BuyRoomAction (BuyWithCashAction action2, CurrencyAmount amount)
	{
		this.room = amount;
	}

	public final void execute ()
	{
		// When the balance is short, only a message dialog is shown and the purchase dialog stays
		// open.
		if (MainMidlet.session.amount < this.room.coins)
		{
			Dialogs.showMessage ("B\u1EA1n kh\u00F4ng \u0111\u1EE7 ti\u1EC1n");
			return;
		}
		// Tabs other than 1 and 2 send nothing but still close the dialog.
		if (ShopScreen2.tabIndex == 1)
		{
			PacketSender5.getInstance ()
				.sendShortByte ((int) this.room.icon.index, 1);
		}
		else if (ShopScreen2.tabIndex == 2)
		{
			PacketSender5.getInstance ()
				.sendShortInt (this.room.icon.index, 1);
		}
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rw");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
