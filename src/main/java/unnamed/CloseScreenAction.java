/*
 * Action that, when executed, clears the current screen on GameCanvas and holds no state of its
 * own.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseScreenAction
implements Action {
    static {
        CalraRel.classLoaded("cx");
    }

    CloseScreenAction(MessageScreen messageScreen) {
    }

    @Override
    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
