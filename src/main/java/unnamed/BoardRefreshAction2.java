/*
 * Action that forwards its execution to the room list screen it was built with, by calling that
 * screen's onSelect. The static hooks repeat the class-load notification, and the cleaning hook
 * has nothing to reset.
 */
package unnamed;

import calrarel.CalraRel;

final class BoardRefreshAction2 implements Action2 {
    private RoomListScreen2 owner;

    static {
        CalraRel.classLoaded("mv");
    }

    BoardRefreshAction2(RoomListScreen2 owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.onSelect();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    public static void staticSuperCleaningRoutine() {}
}
