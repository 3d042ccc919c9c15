package unnamed;

import calrarel.CalraRel;

/** Action that shows the wait dialog and requests page 0 from the server. */
final class PlaybackAction implements Action {
    static {
        CalraRel.classLoaded("di");
    }

    @Override
    public final void execute() {
        GameCanvas.showWaitDialog();
        Session sc = Session.getInstance();
        // Always asks for page 0, whatever page was shown before.
        sc.sendPageNumber(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("di");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
