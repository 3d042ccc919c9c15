/*
 * Removes the owner screen's items 0, 1 and 11 in that order, then sets the controller's focus
 * index to 0.
 */
package unnamed;

import calrarel.CalraRel;

class ResetMenuAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ac");
    }

    ResetMenuAction(ListScreen listscreen)
    {
        owner = listscreen;
    }

    public void execute()
    {
        owner.removeItem((short)0);
        owner.removeItem((short)1);
        owner.removeItem((short)11);
        AppController.focusIndex = 0;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ac");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ListScreen owner;
}
