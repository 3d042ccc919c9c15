/*
 * Restores the default menu: it clears the commands, adds the defaults and redraws menu 13 with -1
 * as the second argument, where other actions pass menuIndex or optionsIndex.
 */
package unnamed;

import calrarel.CalraRel;

class ExitAction2 implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nc");
    }

    ExitAction2(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        commands.resetCommands();
        commands.addDefaultCommands();
        commands.updateMenu(13, -1);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
