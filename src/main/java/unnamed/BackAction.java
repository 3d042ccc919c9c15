/*
 * Action whose execute only calls AppController.goBack(), navigating back through AppController;
 * it keeps a reference to the SessionState it was built for.
 */
package unnamed;

import calrarel.CalraRel;

class BackAction implements Action
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("nn");
    }

    BackAction(SessionState session)
    {
        this.session = session;
    }

    public void execute()
    {
        AppController.goBack();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
