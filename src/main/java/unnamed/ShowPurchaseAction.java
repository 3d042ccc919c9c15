/*
 * Menu action bound to a room list screen it does not keep: executing it enters the main menu
 * again.
 */
package unnamed;

import calrarel.CalraRel;

/** Action that re-enters the game screen. */
final class ShowPurchaseAction implements Action {
    static {
        CalraRel.classLoaded("dn");
    }

    ShowPurchaseAction(RoomListScreen ignored) {
    }

    @Override
    public final void execute() {
        GameCanvas.mainMenu.onEnter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
