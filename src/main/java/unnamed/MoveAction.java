package unnamed;

import calrarel.CalraRel;

final class MoveAction implements Action {
    private final int moveX;
    private final int moveY;

    static {
        CalraRel.classLoaded("dv");
    }

    MoveAction(GameNetworkHandler handler, int x, int y) {
        moveX = x;
        moveY = y;
    }

    /**
     * The local x is narrowed to a byte and y is set to -1, while the server receives both values
     * unnarrowed.
     */
    public final void run() {
        GameMidlet.player.position.x = (byte) moveX;
        GameMidlet.player.position.y = -1;
        ServerCommands.getInstance().sendBoolShortInt(true, moveX, moveY);
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
