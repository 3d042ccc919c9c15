/*
 * Dialog action that closes the open dialog, shows a cancellable wait message for the room list,
 * and calls PacketSender5.sendTimeStamp with TableScreen.playerCountLimit.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListAction3 implements Action2 {

    static {
        CalraRel.classLoaded("nt");
    }

    RoomListAction3(GameNetworkHandler2 owner) {
    }

    public final void execute() {
        Dialogs.closeDialog();
        Dialogs.showCancel("Lấy danh sách phòng..");
        PacketSender5.getInstance().sendTimeStamp(TableScreen.playerCountLimit);
    }

    public static void initStatic() {
        CalraRel.classLoaded("nt");
    }

    public static void clearStatic() {
    }
}
