/*
 * Shows a cancelable waiting text first, then sends the room list refresh request through
 * PacketSender5. The constructor keeps nothing.
 */
package unnamed;

import calrarel.CalraRel;

/** Requests the room list again. */
final class RoomListRefreshAction implements Action2 {
    static {
        CalraRel.classLoaded("nd");
    }

    RoomListRefreshAction(LobbyMenuAction lobbyMenu) {}

    public final void execute() {
        Dialogs.showCancel("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
        PacketSender5.getInstance().requestRefresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nd");
    }

    public static void staticSuperCleaningRoutine() {}
}
