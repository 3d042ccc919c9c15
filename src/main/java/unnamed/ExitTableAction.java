/*
 * Action that forwards each execution to onExit on the GameScreen captured at construction, adding
 * no checks or state of its own.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitTableAction
implements Action {
    private GameScreen game;

    static {
        CalraRel.classLoaded("ct");
    }

    ExitTableAction(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    @Override
    public final void execute() {
        this.game.onExit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
