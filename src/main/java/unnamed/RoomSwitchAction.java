/*
 * Action that shows the waiting dialog and then asks PacketSender5 to go to page 0. It keeps no
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomSwitchAction implements Action2 {
    static {
        CalraRel.classLoaded("ms");
    }

    public final void execute() {
        Dialogs.showWaiting();
        PacketSender5.getInstance().gotoPage(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ms");
    }

    public static void staticSuperCleaningRoutine() {}
}
