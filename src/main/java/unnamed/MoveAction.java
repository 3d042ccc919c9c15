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
     * The own guild id takes x narrowed to a byte and the badge colour is set to -1, while the server receives both values
     * unnarrowed.
     */
    public final void execute() {
        GameMidlet.player.badge.index = (byte) moveX;
        GameMidlet.player.badge.flag = -1;
        Session.getInstance().sendBoolShortInt(true, moveX, moveY);
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
