/*
 * Shows a cancelable wait dialog for the room list, then sends the roomId of the RoomScreen
 * reached through the parent menu's owner field.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListCommand implements Action {
    private TableMenuCommand parent;

    static {
        CalraRel.classLoaded("hq");
    }

    RoomListCommand(TableMenuCommand table) {
        this.parent = table;
    }

    final public void execute() {
        GameCanvas.showCancelDialog("Lấy danh sách phòng..");
        Session.getInstance().sendValue(this.parent.owner.roomId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
