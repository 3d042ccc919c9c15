/*
 * Opens the room menu with four entries: automatic table search, list refresh, going to a table by
 * number, and other functions. Each action receives this command, and RoomListCommand reads the
 * room through owner.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TableMenuCommand implements Action {
    final RoomScreen owner;

    static {
        CalraRel.classLoaded("hu");
    }

    TableMenuCommand(final RoomScreen screen) {
        this.owner = screen;
    }

    final public void execute() {
        final Vector menuCommands = new Vector();
        menuCommands.addElement(new MenuItem("Tự tìm bàn chơi", new AutoJoinCommand(this)));
        menuCommands.addElement(new MenuItem("Cập nhật danh sách", new RoomListCommand(this)));
        menuCommands.addElement(new MenuItem("Đến bàn số..", new CloseGroupAction(this)));
        menuCommands.addElement(new MenuItem("Chức năng khác", new ShowSettingsCommand(this)));
        GameCanvas.loadingScreen.open(menuCommands, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
