package unnamed;

import calrarel.CalraRel;

final class NotifyMoveTask implements Action2 {

    private final int row;
    private final int column;

    static {
        CalraRel.classLoaded("nf");
    }

    NotifyMoveTask(GameNetworkHandler2 r, int row, int col) {
        this.row = row;
        this.column = col;
    }

    /**
     * The guild id (row) becomes the session's guild badge index, truncated to a byte, with level
     * -1; only then is the yes answer sent.
     */
    public final void execute() {
        MainMidlet.session.badge.index = (byte) row;
        MainMidlet.session.badge.level = -1;
        PacketSender5.getInstance().sendFlagShortInt(true, row, column);
        Dialogs.showWaiting();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nf");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
