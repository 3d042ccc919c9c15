/*
 * Action that calls resetTable on the GameScreen captured at construction each time it is
 * executed, adding no checks or state of its own.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveTableAction
implements Action {
    private GameScreen game;

    static {
        CalraRel.classLoaded("cs");
    }

    LeaveTableAction(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    @Override
    public final void execute() {
        this.game.resetTable();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
