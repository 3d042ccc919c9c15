/*
 * Implements an action whose execute call clears the current screen on the game canvas; the
 * constructor ignores its screen argument.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseCommand implements Action
{
    static
    {
        CalraRel.classLoaded("ep");
    }

    CloseCommand(RoomScreen screen) {}

    public final void execute()
    {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ep");
    }

    public static void staticSuperCleaningRoutine() {}
}
