/*
 * Action that clears the current GameCanvas screen; the RoomScreen given to its constructor is not
 * kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ClosePopupCommand implements Action {
    static {
        CalraRel.classLoaded("id");
    }

    ClosePopupCommand(final RoomScreen screen) {
    }

    final public void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("id");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
