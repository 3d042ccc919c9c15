/*
 * Asks the settings screen to save its values, then refreshes the controller's settings; the
 * refresh runs after the save call.
 */
package unnamed;

import calrarel.CalraRel;

class SaveTriggerAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("aq");
    }

    SaveTriggerAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        SettingsScreen.triggerSave(owner);
        AppController.refreshSettings();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
