/*
 * Shows the loading indicator and asks Storage for info on the id of the item selected in the
 * owning Commands' list; SetOnlineAction sends the same request for AppController.userName.
 */
package unnamed;

import calrarel.CalraRel;

class UseAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nu");
    }

    UseAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        AppController.showLoading();
        Storage.getInstance().requestInfo(commands.itemList.getSelected().getId());
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nu");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
