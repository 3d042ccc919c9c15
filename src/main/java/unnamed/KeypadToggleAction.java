package unnamed;

import calrarel.CalraRel;

class KeypadToggleAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("as");
    }

    KeypadToggleAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        // Index 0 enables and 1 disables; any other index, such as -1, leaves the setting
        // unchanged.
        switch(SettingsScreen.getKeypadOption(owner).getSelectedIndex())
        {
        case 0:
            Settings.keypadEnabled = true;
            break;
        case 1:
            Settings.keypadEnabled = false;
            break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("as");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
