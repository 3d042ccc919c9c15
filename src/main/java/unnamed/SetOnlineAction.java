/*
 * Sets AppController's waiting flag and asks Storage for info on AppController.userName; UseAction
 * sends the same request for the selected list item instead.
 */
package unnamed;

import calrarel.CalraRel;

class SetOnlineAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("ne");
    }

    SetOnlineAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        AppController.setWaiting(true);
        Storage.getInstance().requestInfo(AppController.userName);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ne");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
