package unnamed;

import calrarel.CalraRel;

class HintToggleAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ar");
    }

    HintToggleAction(SettingsScreen settingsscreen)
    {
        owner = settingsscreen;
    }

    public void execute()
    {
        // Index 0 enables and 1 disables; any other index, such as -1, leaves the setting
        // unchanged.
        switch(SettingsScreen.getHintOption(owner).getSelectedIndex())
        {
        case 0:
            Settings.hintsEnabled = true;
            break;
        case 1:
            Settings.hintsEnabled = false;
            break;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ar");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final SettingsScreen owner;
}
