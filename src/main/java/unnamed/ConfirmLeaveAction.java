/*
 * Confirm step built by LeaveClanAction: it sends request command 80 through the session singleton
 * and then clears the current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmLeaveAction implements Action {

    static {
        CalraRel.classLoaded("gi");
    }

    ConfirmLeaveAction(LeaveClanAction action) {}

    public final void execute() {
        Session.getInstance().requestCommand80();
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {}
}
