/*
 * Shows AppController's loading indicator, then asks the Storage singleton to disconnect; it keeps
 * the ConversationScreen it was created for.
 */
package unnamed;

import calrarel.CalraRel;

class DisconnectAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("ng");
    }

    DisconnectAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        AppController.showLoading();
        Storage.getInstance().disconnect();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ng");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
