/*
 * Calls AppController.goBack() and then shows screen 10; ResetAction3 follows the same two steps
 * for screen 13. It keeps the SessionState it was created for.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMenuAction implements Action
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("nm");
    }

    ShowMenuAction(SessionState session)
    {
        this.session = session;
    }

    public void execute()
    {
        AppController.goBack();
        AppController.showScreen((short)10);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
