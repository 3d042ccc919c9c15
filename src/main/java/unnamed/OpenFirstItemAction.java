/*
 * Opens the first entry of Settings.items on the controller's current screen; the array must hold
 * at least one item, or the index access throws.
 */
package unnamed;

import calrarel.CalraRel;

class OpenFirstItemAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ab");
    }

    OpenFirstItemAction(ListScreen listscreen)
    {
        owner = listscreen;
    }

    public void execute()
    {
        AppController.open(Settings.items[0], AppController.getScreen(), true);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ab");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ListScreen owner;
}
