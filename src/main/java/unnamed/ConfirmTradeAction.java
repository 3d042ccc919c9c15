/*
 * Builds a sell confirmation for the item selected on the conversation screen. The prompt joins
 * sellPrompt, sellPromptPrice and the item's price text with spaces and ends with "?". Sell is
 * bound to a SellItemAction holding that item, and Cancel to the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmTradeAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("nl");
    }

    ConfirmTradeAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        // The selection is cast to InventoryItem, so the screen's selected entry must be one.
        final InventoryItem item = (InventoryItem)screen.itemList.getSelected();
        Action actions[] = {
            new SellItemAction(this, item), AppController.cancelAction
        };
        String labels[] = {
            Strings.get().sellLabel, Strings.get().cancelLabel
        };
        AppController.showDialog((new StringBuffer()).append(Strings.get().sellPrompt).append(" ").append(Strings.get().sellPromptPrice).append(" ").append(item.priceText).append("?").toString(), labels, actions, 1);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
