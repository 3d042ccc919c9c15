/*
 * Applies the settings screen's auto-save choice to the global flag each time the action runs.
 */
package unnamed;

import calrarel.CalraRel;

class AutoSaveToggleAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("am");
    }

    AutoSaveToggleAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        // Index 0 turns the flag on and 1 turns it off; any other index, such as -1 for no
        // selection, leaves it unchanged.
        switch(SettingsScreen.getAutoSaveOption(owner).getSelectedIndex())
        {
        case 0:
            Settings.autoSaveEnabled = true;
            break;
        case 1:
            Settings.autoSaveEnabled = false;
            break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("am");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
