/*
 * Rebuilds the list screen with one MenuCommand for each entry in Settings.items, binding each
 * command to an OpenIndexedItemAction that carries that entry's index.
 */
package unnamed;

import calrarel.CalraRel;

class BuildListAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("al");
    }

    BuildListAction(ListScreen listscreen)
    {
        owner = listscreen;
    }

    public void execute()
    {
        owner.removeAll();

        for(int i = 0; i < Settings.items.length; i++)
        {
            MenuCommand menucommand = new MenuCommand(Settings.items[i].getTitle(), new OpenIndexedItemAction(this, i));
            owner.add(menucommand);
        }

        // With six or fewer items, attribute 13 gets the list's default height; with seven or more
        // it gets -1. For example, 4 items give the default height and 10 items give -1.
        if(Settings.items.length <= 6)
            owner.setAttribute(13, ListScreen.getDefaultHeight(owner));
        else
            owner.setAttribute(13, -1);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("al");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ListScreen owner;
}
