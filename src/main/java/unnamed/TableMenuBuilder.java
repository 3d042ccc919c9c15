/*
 * Opens a four-entry option menu for a TableListScreen: find a table, refresh the list, go to a
 * table number, and more functions. Each entry's action receives this builder and reaches the
 * screen through accountInfo.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TableMenuBuilder implements Action2
{
    /**
     * Package-visible because the entry actions read it, for example the roomId used by
     * RoomListUpdateAction.
     */
    final TableListScreen accountInfo;

    static {
        CalraRel.classLoaded("rj");
    }
    
    TableMenuBuilder(final TableListScreen accountInfo) {
        this.accountInfo = accountInfo;
    }
    
    @Override
    public void execute() {
        final Vector<MenuItem2> vector = new Vector<MenuItem2>();
        vector.addElement(new MenuItem2("Tự tìm bàn chơi", new FindTableAction(this)));
        vector.addElement(new MenuItem2("Cập nhật danh sách", new RoomListUpdateAction(this)));
        vector.addElement(new MenuItem2("Đến bàn số..", new GotoTableAction(this)));
        vector.addElement(new MenuItem2("Chức năng khác", new OpenMenuAction2(this)));
        // The menu opens with its first entry selected.
        Dialogs.optionMenu.open(vector, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {}
}
