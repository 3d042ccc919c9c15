/*
 * Opens the Settings.items entry whose index was fixed when BuildListAction made the command. The
 * array is read only when the action runs, so if the array is replaced later, the same index reads
 * the new array.
 */
package unnamed;

import calrarel.CalraRel;

class OpenIndexedItemAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("an");
    }

    OpenIndexedItemAction(BuildListAction buildlistaction, int i)
    {
        owner = buildlistaction;
        index = i;
    }

    public void execute()
    {
        AppController.open(Settings.items[index], AppController.getScreen(), true);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("an");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final BuildListAction owner;
    private final int index;
}
