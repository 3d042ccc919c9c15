/*
 * Sell button of the trade prompt: it always closes the dialog, and only when the item's price
 * text is not exactly "0 Ken" does it show the loading indicator and ask Storage to sell the item
 * by id.
 */
package unnamed;

import calrarel.CalraRel;

class SellItemAction implements Action
{

    final ConfirmTradeAction owner;
    private final InventoryItem item;

    static
    {
        CalraRel.classLoaded("nj");
    }

    SellItemAction(ConfirmTradeAction owner, InventoryItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public void execute()
    {
        AppController.closeDialog();
        if(!item.priceText.equals("0 Ken"))
        {
            AppController.showLoading();
            Storage.getInstance().sellItem(item.id);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
