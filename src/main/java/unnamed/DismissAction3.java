/*
 * Action that only clears the current screen on GameCanvas; its GameScreen argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction3 implements Action {

    static {
        CalraRel.classLoaded("gj");
    }

    DismissAction3(GameScreen screen) {}

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {}
}
