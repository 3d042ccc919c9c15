/*
 * Action that calls enterSeat on the RoomScreen it was built with; execute does nothing else.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand implements Action {
    private RoomScreen owner;

    static {
        CalraRel.classLoaded("hz");
    }

    RefreshCommand(final RoomScreen screen) {
        this.owner = screen;
    }

    final public void execute() {
        this.owner.enterSeat();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
