/*
 * Action that opens the room list screen's static menu. The lobby menu action passed to the
 * constructor is ignored, since execute needs no state.
 */
package unnamed;

import calrarel.CalraRel;

final class OtherFunctionsAction implements Action2 {
    static {
        CalraRel.classLoaded("mu");
    }

    OtherFunctionsAction(LobbyMenuAction lobbyMenu) {}

    public final void execute() {
        RoomListScreen2.showMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    public static void staticSuperCleaningRoutine() {}
}
