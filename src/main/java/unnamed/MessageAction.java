/*
 * Dialog action that closes the current dialog, then sends a text operation built from its stored
 * kind and index with an empty string.
 */
package unnamed;

import calrarel.CalraRel;

final class MessageAction implements Action2 {
    private final byte kind;
    private final byte index;

    static {
        CalraRel.classLoaded("od");
    }

    /**
     * The handler argument is not stored.
     */
    MessageAction(final GameNetworkHandler2 gameNetworkHandler2, final byte kind, final byte index) {
        this.kind = kind;
        this.index = index;
    }

    public final void execute() {
        Dialogs.closeDialog();
        PacketSender5.getInstance().sendTextOp(this.kind, this.index, "");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("od");
    }

    public static void staticSuperCleaningRoutine() {}
}
