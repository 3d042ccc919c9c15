/*
 * An Action that shows a cancellable dialog while the session requests the menu; the constructor
 * ignores its screen argument, and only class loading reports "dt".
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListAction implements Action {
    static {
        CalraRel.classLoaded("dt");
    }

    RoomListAction(MainMenuScreen2 screen) {
    }

    public final void execute() {
        GameCanvas.showCancelDialog("Lấy danh sách phòng..");
        Session.getInstance().requestMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
