/*
 * Asks for confirmation before removing the selection in the owning Commands' item list. A
 * selected group that still has items is refused with an alert. An empty group gets a Yes/No
 * prompt bound to ConfirmRemoveGroupAction, and a contact gets one bound to ConfirmRemoveAction.
 * Both prompts read "<prompt> <name>?".
 */
package unnamed;

import calrarel.CalraRel;

class RemoveItemAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nt");
    }

    RemoveItemAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        if(commands.itemList.isGroupSelected())
        {
            // A null item array counts as empty, so such a group goes to the confirmation prompt.
            if(commands.itemList.getSelectedGroup().getItems() != null && commands.itemList.getSelectedGroup().getItems().length > 0)
                AppController.showAlert(Strings.get().groupNotEmptyMessage);
            else
            {
                String labels[] = {
                    Strings.get().yesLabel, Strings.get().noLabel
                };
                Action actions[] = {
                    new ConfirmRemoveGroupAction(this), AppController.cancelAction
                };
                AppController.showDialog((new StringBuffer()).append(Strings.get().removeGroupPrompt).append(" ").append(commands.itemList.getSelectedGroup().getName()).append("?").toString(), labels, actions, 1);
            }
        } else
        {
            String labels1[] = {
                Strings.get().yesLabel, Strings.get().noLabel
            };
            Action actions1[] = {
                new ConfirmRemoveAction(this), AppController.cancelAction
            };
            AppController.showDialog((new StringBuffer()).append(Strings.get().removeContactPrompt).append(" ").append(commands.itemList.getSelectedName()).append("?").toString(), labels1, actions1, 1);
        }
    }

    /**
     * Lets the confirm actions, which hold only this action, reach the Commands;
     * ConfirmRemoveAction uses it to read the selected name and group.
     */
    static Commands getOwner(RemoveItemAction action)
    {
        return action.commands;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nt");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
