/*
 * Moves status -8 within a group to the item selected on the conversation screen. If the selection
 * already has -8, nothing changes. Otherwise the group's current -8 holder, or the first item when
 * none has it, is set to -9. The selection is then set to -8 and its id is passed to
 * AppController.onItemActivated. The dialog is closed in every case.
 */
package unnamed;

import calrarel.CalraRel;

class EquipItemAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("ni");
    }

    EquipItemAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        InventoryItem item = (InventoryItem)screen.itemList.getSelected();
        if(item.getStatus() != -8)
        {
            ItemGroup group = screen.itemList.getGroupOf(item);
            // A selection with no group, or a group whose item array is null, skips the swap.
            if(group != null && group.getItems() != null)
            {
                // make sure one item of the group carries status -8 before swapping it with the selection
                boolean flag = false;
                for(int i = 0; i < group.getItems().length; i++)
                    if(group.getItems()[i].getStatus() == -8)
                    {
                        flag = true;
                        break;
                    }

                try
                {
                    // The empty catch covers an empty item array, where index 0 throws; the next
                    // loop then finds no -8 holder and no swap happens.
                    if(!flag)
                        group.getItems()[0].setStatus(-8);
                }
                catch(Exception exception) { }
                for(int j = 0; j < group.getItems().length; j++)
                    if(group.getItems()[j].getStatus() == -8)
                    {
                        AppController.closeDialog();
                        AppController.showLoading();
                        group.getItems()[j].setStatus(-9);
                        item.setStatus(-8);
                        AppController.onItemActivated(item.id);
                        break;
                    }

            }
        }
        AppController.closeDialog();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ni");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
