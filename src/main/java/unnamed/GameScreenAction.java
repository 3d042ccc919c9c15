/*
 * Action that returns to the main menu by calling its onEnter. The constructor ignores the room
 * list it receives.
 */
package unnamed;

import calrarel.CalraRel;

final class GameScreenAction implements Action2 {
    static {
        CalraRel.classLoaded("mx");
    }

    GameScreenAction(RoomListScreen2 roomList) {}

    public final void execute() {
        Dialogs.mainMenu.onEnter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mx");
    }

    public static void staticSuperCleaningRoutine() {}
}
