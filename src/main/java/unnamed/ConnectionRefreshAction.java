/*
 * Action that first shows the waiting dialog and then asks PacketSender5 for a sync. The room list
 * passed to the constructor is not kept, so the action has no state.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectionRefreshAction implements Action2 {
    static {
        CalraRel.classLoaded("my");
    }

    ConnectionRefreshAction(RoomListScreen2 roomList) {}

    public final void execute() {
        Dialogs.showWaiting();
        PacketSender5.getInstance().requestSync();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("my");
    }

    public static void staticSuperCleaningRoutine() {}
}
