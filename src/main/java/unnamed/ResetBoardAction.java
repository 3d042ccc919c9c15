/*
 * Action that calls onReadyClicked on the GameScreen captured at construction each time it is
 * executed, adding no checks or state of its own.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetBoardAction
implements Action {
    private GameScreen game;

    static {
        CalraRel.classLoaded("cq");
    }

    ResetBoardAction(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    @Override
    public final void execute() {
        this.game.onReadyClicked();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
