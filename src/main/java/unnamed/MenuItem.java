/*
 * Pairs a soft-key or dialog label with the Action run for it. Both fields are public and can be
 * replaced after construction. RoomScreen and the dialogs build these for their slots.
 */
package unnamed;

import calrarel.CalraRel;

public final class MenuItem
{

    public String label;
    public Action action;

    static
    {
        CalraRel.classLoaded("ca");
    }

    public MenuItem(String label, Action action)
    {
        this.label = label;
        this.action = action;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
