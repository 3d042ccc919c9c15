/*
 * Sends an int command for the current room and table carrying seat + 2, e.g. seat 0 sends 2; the
 * GameScreen argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectSeatAction implements Action {

    static {
        CalraRel.classLoaded("gk");
    }

    private final int seat;

    SelectSeatAction(GameScreen screen, int seat) {
        this.seat = seat;
    }

    public final void execute() {
        Session.getInstance().sendIntCommand(GameScreen.roomId, GameScreen.tableId, this.seat + 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gk");
    }

    public static void staticSuperCleaningRoutine() {}
}
