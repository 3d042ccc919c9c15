/*
 * Action that calls enableSound on the session and shows an OK dialog saying the waiting-room list
 * is being fetched; its GameScreen argument is unused.
 */
package unnamed;

import calrarel.CalraRel;

final class LobbyRefreshAction implements Action {

    static {
        CalraRel.classLoaded("fx");
    }

    LobbyRefreshAction(GameScreen screen) {}

    public final void execute() {
        Session.getInstance().enableSound();
        GameCanvas.showOkDialog("Đang lấy danh sách phòng chờ.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fx");
    }

    public static void staticSuperCleaningRoutine() {}
}
