package unnamed;

import calrarel.CalraRel;

final class NotifyMoveTask implements Action2 {

    private final int row;
    private final int column;

    static {
        CalraRel.classLoaded("nf");
    }

    NotifyMoveTask(Reconnector r, int row, int col) {
        this.row = row;
        this.column = col;
    }

    /**
     * The row becomes the selection index, truncated to a byte, with sub-index -1; only then is
     * the move sent.
     */
    public final void onComplete() {
        MainMidlet.session.selection.index = (byte) row;
        MainMidlet.session.selection.subIndex = -1;
        ClickDispatcher.getInstance().sendFlagShortInt(true, row, column);
        GameScreen2.showWaiting();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nf");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
