package unnamed;

import calrarel.CalraRel;

/** Action that shows the wait dialog and requests a refresh from the server. */
final class RefreshListAction implements Action {
    static {
        CalraRel.classLoaded("do");
    }

    RefreshListAction(RoomListScreen ignored) {
    }

    @Override
    public final void execute() {
        // The wait dialog is shown first, so it stays in front while the refresh request is sent.
        GameCanvas.showWaitDialog();
        Session sc = Session.getInstance();
        sc.requestRefresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("do");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
