/*
 * Rebuilds the command menu. It clears the commands, adds add-group and add-contact only when
 * viewMode is 0, then refresh, options and back. It then redraws menu 13 with optionsIndex as the
 * second argument.
 */
package unnamed;

import calrarel.CalraRel;

class EquipmentAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nw");
    }

    EquipmentAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        commands.resetCommands();
        if(commands.viewMode == 0)
        {
            commands.addMenuCommand(Commands.getAddGroupCommand(commands));
            commands.addMenuCommand(Commands.getAddContactCommand(commands));
        }
        commands.addMenuCommand(commands.refreshCommand);
        commands.addMenuCommand(commands.optionsCommand);
        commands.addMenuCommand(commands.backCommand);
        commands.updateMenu(13, commands.optionsIndex);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
