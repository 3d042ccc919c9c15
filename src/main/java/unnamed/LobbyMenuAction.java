/*
 * Action that builds a list of three entries, whose actions are ResetBoardTask,
 * RoomListRefreshAction and OtherFunctionsAction, and opens it in the shared option menu. The
 * constructor keeps nothing.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** Opens the lobby's options menu. */
final class LobbyMenuAction implements Action2 {
    static {
        CalraRel.classLoaded("nc");
    }

    LobbyMenuAction(RoomListScreen2 roomList) {}

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem2("T\u1ef1 t\u00ecm b\u00e0n ch\u01a1i", new ResetBoardTask(this)));
        items.addElement(new MenuItem2("C\u1eadp nh\u1eadt danh s\u00e1ch", new RoomListRefreshAction(this)));
        items.addElement(new MenuItem2("Ch\u1ee9c n\u0103ng kh\u00e1c", new OtherFunctionsAction(this)));
        // The second argument, 0, is passed along with the new list to the option menu's open.
        Dialogs.optionMenu.open(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nc");
    }

    public static void staticSuperCleaningRoutine() {}
}
