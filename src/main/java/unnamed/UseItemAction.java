/*
 * Reverses EquipItemAction for the selected conversation-screen item: only an item with status -8
 * changes, to -9, and its id goes to AppController.onItemDeactivated; any other status leaves
 * everything as it is.
 */
package unnamed;

import calrarel.CalraRel;

class UseItemAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("nh");
    }

    UseItemAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        InventoryItem item = (InventoryItem)screen.itemList.getSelected();
        if(item.getStatus() == -8)
        {
            item.setStatus(-9);
            AppController.onItemDeactivated(item.id);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
