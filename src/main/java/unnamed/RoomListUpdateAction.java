/*
 * Shows a wait message, then sends sendTimeStamp with the roomId of the TableListScreen held by
 * the builder. The roomId is read when the action runs, not when it is built.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListUpdateAction implements Action2
{
    private TableMenuBuilder menu;

    static {
        CalraRel.classLoaded("rf");
    }
    
    RoomListUpdateAction(final TableMenuBuilder menu) {
        this.menu = menu;
    }
    
    @Override
    public void execute() {
        Dialogs.showCancel("Lấy danh sách phòng..");
        PacketSender5.getInstance().sendTimeStamp(this.menu.accountInfo.roomId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine() {}
}
