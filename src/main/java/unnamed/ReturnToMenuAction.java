/*
 * Puts the top-level command set back: it clears the commands, adds the shared menu, select and
 * exit commands in that order, and redraws menu 13 with menuIndex as the second argument.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToMenuAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("mx");
    }

    ReturnToMenuAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        commands.resetCommands();
        commands.addMenuCommand(Commands.menuCommand);
        commands.addMenuCommand(Commands.selectCommand);
        commands.addMenuCommand(Commands.exitCommand);
        commands.updateMenu(13, commands.menuIndex);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("mx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
