/*
 * An action that opens the loading screen as a menu of three items: each item carries its own
 * action, so one opens the main menu, another refreshes the room list, and a third has its own
 * separate action.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** Action that opens the room list options menu. */
final class MainMenuScreen2 implements Action {
    static {
        CalraRel.classLoaded("ds");
    }

    MainMenuScreen2(RoomListScreen ignored) {
    }

    @Override
    public final void execute() {
        Vector items;
        (items = new Vector()).addElement(new MenuItem("T\u1ef1 t\u00ecm b\u00e0n ch\u01a1i", new ReturnToLobbyAction(this)));
        items.addElement(new MenuItem("C\u1eadp nh\u1eadt danh s\u00e1ch", new RoomListAction(this)));
        items.addElement(new MenuItem("Ch\u1ee9c n\u0103ng kh\u00e1c", new OpenMenuAction(this)));
        // The items are built fresh on each call, and open is passed 0 as its second argument.
        GameCanvas.loadingScreen.open(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ds");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
