/*
 * Action that shows the waiting dialog and then sends op 31 with argument 0 through PacketSender5.
 * It keeps no state.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomOpenAction implements Action2 {
    static {
        CalraRel.classLoaded("nb");
    }

    public final void execute() {
        Dialogs.showWaiting();
        PacketSender5.getInstance().sendOp31(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nb");
    }

    public static void staticSuperCleaningRoutine() {}
}
