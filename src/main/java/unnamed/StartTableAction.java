package unnamed;

import calrarel.CalraRel;

/**
 * The table's "Bắt đầu" soft key: forwards to onStartClicked on the game screen it was built with.
 */
final class StartTableAction implements Action {
    private GameScreen game;

    static {
        CalraRel.classLoaded("dd");
    }

    StartTableAction(GameScreen gameScreen) {
        this.game = gameScreen;
    }

    public final void execute() {
        this.game.onStartClicked();
    }
}
