/*
 * Action that forwards each execution to onUpdate on the GameScreen captured at construction,
 * holding no other state and performing no checks.
 */
package unnamed;

import calrarel.CalraRel;

final class StartGameAction
implements Action {
    private GameScreen game;

    static {
        CalraRel.classLoaded("cp");
    }

    StartGameAction(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    @Override
    public final void execute() {
        this.game.onUpdate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
