/*
 * Menu action that shows the wait dialog and then asks the session for status; it keeps no
 * reference to the menu passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class AutoJoinCommand implements Action {
    static {
        CalraRel.classLoaded("ht");
    }

    AutoJoinCommand(final TableMenuCommand menu) {
    }

    final public void execute() {
        GameCanvas.showWaitDialog();
        Session.getInstance().requestStatus();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
