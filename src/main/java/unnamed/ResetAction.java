/*
 * Resets configuration slot 32 to "0" and clears slot 31, saves the configuration, resets the
 * controller and reports that the reset is done.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("a");
    }

    ResetAction(UnlockAction unlockaction)
    {
        owner = unlockaction;
    }

    public void run()
    {
        // Both slots are changed before save() is called, so the two changes are written together,
        // and this happens before the controller reset.
        ConfigStore.values[32] = "0";
        ConfigStore.values[31] = "";
        ConfigStore.getInstance().save();
        AppController.reset();
        AppController.showMessage(Strings.getInstance().resetDone);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("a");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final UnlockAction owner;
}
