/*
 * Action that passes its RoomScreen to the static RoomScreen.showLoadRooms; execute does nothing
 * else.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleCommand implements Action {
    private RoomScreen owner;

    static {
        CalraRel.classLoaded("hy");
    }

    ToggleCommand(final RoomScreen screen) {
        this.owner = screen;
    }

    final public void execute() {
        RoomScreen.showLoadRooms(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
