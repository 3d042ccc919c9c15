/*
 * Loads the controller's list store under the key "olaList" when the action runs.
 */
package unnamed;

import calrarel.CalraRel;

class LoadListAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ae");
    }

    LoadListAction(ListScreen listscreen)
    {
        owner = listscreen;
    }

    public void execute()
    {
        AppController.listStore.load("olaList");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ae");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ListScreen owner;
}
