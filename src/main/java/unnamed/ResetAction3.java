/*
 * Calls AppController.goBack() and then AppController.showScreen with 13, so screen 13 is
 * requested after the back step; it keeps the RecordingForm it was created for.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction3 implements Action
{

    final RecordingForm form;

    static
    {
        CalraRel.classLoaded("mw");
    }

    ResetAction3(RecordingForm form)
    {
        this.form = form;
    }

    public void execute()
    {
        AppController.goBack();
        AppController.showScreen((short)13);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("mw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
