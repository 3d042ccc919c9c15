/*
 * Action that only calls AppController.start(); the ConversationScreen given to the constructor is
 * kept in a final field.
 */
package unnamed;

import calrarel.CalraRel;

class StartAction implements Action
{

    final ConversationScreen screen;

    static
    {
        CalraRel.classLoaded("nf");
    }

    StartAction(ConversationScreen screen)
    {
        this.screen = screen;
    }

    public void execute()
    {
        AppController.start();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nf");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
