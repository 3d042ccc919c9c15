package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Builds the table popup menu, with entries shown in the order added. Each entry gets this builder
 * so it can reach accountInfo.
 */
final class TableMenuBuilder implements Action2
{
    final AccountInfo accountInfo;

    static {
        CalraRel.classLoaded("rj");
    }
    
    TableMenuBuilder(final AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
    
    @Override
    public void run() {
        final Vector<Command3> vector = new Vector<Command3>();
        vector.addElement(new Command3("Tự tìm bàn chơi", new FindTableAction(this)));
        vector.addElement(new Command3("Cập nhật danh sách", new RoomListUpdateAction(this)));
        vector.addElement(new Command3("Đến bàn số..", new GotoTableAction(this)));
        vector.addElement(new Command3("Chức năng khác", new OpenMenuAction2(this)));
        GameScreen2.popupMenu.show(vector, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {}
}
