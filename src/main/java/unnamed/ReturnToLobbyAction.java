/*
 * An Action that shows the canvas's wait dialog and then asks the session for status; the
 * constructor ignores its screen argument.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnToLobbyAction implements Action {
    static {
        CalraRel.classLoaded("du");
    }

    ReturnToLobbyAction(MainMenuScreen2 screen) {
    }

    public final void execute() {
        GameCanvas.showWaitDialog();
        Session.getInstance().requestStatus();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("du");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
