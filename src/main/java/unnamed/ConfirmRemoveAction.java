/*
 * Yes button of the remove-contact prompt: it shows a wait message, asks Storage to remove the
 * selected contact from the selected group, drops that name from the local item list, then goes
 * back.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmRemoveAction implements Action
{

    final RemoveItemAction owner;

    static
    {
        CalraRel.classLoaded("nz");
    }

    ConfirmRemoveAction(RemoveItemAction owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        AppController.showProgress(Strings.get().pleaseWaitMessage);
        Storage.getInstance().removeContact(RemoveItemAction.getOwner(owner).itemList.getSelectedName(), RemoveItemAction.getOwner(owner).itemList.getSelectedGroup().getId(), (short)0);
        // Storage receives the selected name and group before the local list drops that name.
        RemoveItemAction.getOwner(owner).itemList.remove(RemoveItemAction.getOwner(owner).itemList.getSelectedName());
        AppController.goBack();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
