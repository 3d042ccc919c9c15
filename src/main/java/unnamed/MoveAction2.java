/*
 * Dialog action that keeps one cell's two coordinates and, when executed, passes them to
 * PacketSender5 and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class MoveAction2 implements Action2 {
    private final int cellX;
    private final int cellY;

    static {
        CalraRel.classLoaded("oc");
    }

    /**
     * The handler argument is ignored and only the coordinates are kept.
     */
    MoveAction2(final GameNetworkHandler2 gameNetworkHandler2, final int cellX, final int cellY) {
        this.cellX = cellX;
        this.cellY = cellY;
    }

    /**
     * Sends the stored cell with flag false, then closes the dialog.
     */
    public final void execute() {
        PacketSender5.getInstance().sendFlagShortInt(false, this.cellX, this.cellY);
        Dialogs.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oc");
    }

    public static void staticSuperCleaningRoutine() {}
}
