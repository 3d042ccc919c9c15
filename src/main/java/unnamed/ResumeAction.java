package unnamed;

import calrarel.CalraRel;

/** Action that shows the wait dialog and sends the value 0 to the server. */
final class ResumeAction implements Action {
    static {
        CalraRel.classLoaded("dr");
    }

    @Override
    public final void execute() {
        GameCanvas.showWaitDialog();
        Session sc = Session.getInstance();
        // Sends the fixed value 0; nothing from the screen or the player is read.
        sc.sendByteValueC(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
