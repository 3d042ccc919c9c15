package unnamed;

import calrarel.CalraRel;

/**
 * The scoreboard's "OK" soft key: the screen it was built with is ignored; it only closes the open
 * modal dialog.
 */
final class CloseModalAction implements Action {
    static {
        CalraRel.classLoaded("df");
    }

    CloseModalAction(ScoreboardScreen screen) {
    }

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }
}
