/*
 * An Action2 that closes the current dialog and then calls PacketSender5.requestClose. The
 * LobbyMenuAction passed to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetBoardTask implements Action2 {

    static {
        CalraRel.classLoaded("ne");
    }

    ResetBoardTask(LobbyMenuAction menuAction) {
    }

    public final void execute() {
        Dialogs.closeDialog();
        PacketSender5.getInstance().requestClose();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ne");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
