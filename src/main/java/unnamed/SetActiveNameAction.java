/*
 * Opens the chat through AppController, and only afterwards stores the selected list item's id in
 * the static ChatSession.activeName, which any code reading that field shares.
 */
package unnamed;

import calrarel.CalraRel;

class SetActiveNameAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nx");
    }

    SetActiveNameAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        AppController.openChat();
        ChatSession.activeName = commands.itemList.getSelected().getId();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
