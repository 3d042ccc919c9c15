/*
 * Action that only clears the current screen on GameCanvas; the GameScreen passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseDialogAction2 implements Action {

    static {
        CalraRel.classLoaded("gn");
    }

    CloseDialogAction2(GameScreen screen) {}

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gn");
    }

    public static void staticSuperCleaningRoutine() {}

}
