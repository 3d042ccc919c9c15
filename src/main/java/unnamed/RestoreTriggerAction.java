/*
 * Asks the settings screen to restore its values, then refreshes the controller's settings; the
 * refresh runs after the restore call.
 */
package unnamed;

import calrarel.CalraRel;

class RestoreTriggerAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ap");
    }

    RestoreTriggerAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        SettingsScreen.triggerRestore(owner);
        AppController.refreshSettings();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ap");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
