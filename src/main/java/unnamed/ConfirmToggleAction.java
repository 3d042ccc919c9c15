/*
 * Applies the settings screen's confirmation choice to the global flag each time the action runs.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmToggleAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("af");
    }

    ConfirmToggleAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        // Index 0 turns the flag on and 1 turns it off; any other index, including -1 for no
        // selection, changes nothing.
        switch(SettingsScreen.getConfirmOption(owner).getSelectedIndex())
        {
        case 0:
            Settings.confirmEnabled = true;
            break;
        case 1:
            Settings.confirmEnabled = false;
            break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("af");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
