/*
 * Applies the settings screen's auto-load choice to the global flag each time the action runs.
 */
package unnamed;

import calrarel.CalraRel;

class AutoLoadToggleAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ai");
    }

    AutoLoadToggleAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        // Index 0 turns the flag on and 1 turns it off; any other index, such as -1 when nothing
        // is selected, leaves it unchanged.
        switch(SettingsScreen.getAutoLoadOption(owner).getSelectedIndex())
        {
        case 0:
            Settings.autoLoadEnabled = true;
            break;
        case 1:
            Settings.autoLoadEnabled = false;
            break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ai");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
