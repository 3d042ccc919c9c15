package unnamed;

import static org.junit.Assert.assertTrue;

/** Steps the GameMidlet tests share: driving the MIDlet by keys as a user does, and reading what it shows. */
final class GmSteps {

    private GmSteps() {
    }

    /** The text of the OK/confirm dialog on show, or "". */
    static String okText() {
        return GameCanvas.modal == GameCanvas.okDialog ? String.join(" ", GameCanvas.okDialog.lines) : "";
    }

    /** Waits for the OK dialog to show text that starts with the given words (not the wait dialog). */
    static boolean okShows(String start) throws Exception {
        return Emulator.until(10000, () -> okText().startsWith(start));
    }

    /** From the login screen, logs in with the stand-in's password and waits for the lobby. */
    static void login(String name) throws Exception {
        if (!Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen)) {
            throw new AssertionError("no login screen");
        }
        Emulator.typeMultiTap(name);
        Emulator.key(-2);
        Emulator.key('#');
        Emulator.key('#');
        Emulator.keys("123456");
        Emulator.key(-5);
        if (!Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu)) {
            throw new AssertionError("no lobby: " + okText());
        }
    }

    /** Turns the lobby's ring with the right key until the tile with this label is selected, then opens it. */
    static void openTile(String label) throws Exception {
        java.lang.reflect.Field items = LobbyScreen.class.getDeclaredField("items");
        java.lang.reflect.Field selected = LobbyScreen.class.getDeclaredField("selectedIndex");
        java.lang.reflect.Field animating = LobbyScreen.class.getDeclaredField("animating");
        items.setAccessible(true);
        selected.setAccessible(true);
        animating.setAccessible(true);
        Object lobby = GameCanvas.mainMenu;
        for (int turn = 0; turn < 8; turn++) {
            Emulator.until(5000, () -> !animating.getBoolean(lobby));
            Object[] tiles = (Object[]) items.get(lobby);
            if (((AvatarSprite) tiles[selected.getInt(lobby)]).label.equals(label)) {
                Emulator.key(-7);
                return;
            }
            Emulator.key(-4);
        }
        throw new AssertionError("no tile " + label);
    }

    /** In the open popup menu, moves down to the item with this label and runs it. */
    static void choose(String label) throws Exception {
        java.lang.reflect.Field f = PopupMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        if (!Emulator.until(5000, () -> GameCanvas.loadingScreen.active)) {
            throw new AssertionError("no menu");
        }
        java.util.Vector<?> items = (java.util.Vector<?>) f.get(GameCanvas.loadingScreen);
        for (int row = 0; row < items.size(); row++) {
            if (((MenuItem) items.elementAt(row)).label.equals(label)) {
                for (int k = 0; k < row; k++) {
                    Emulator.key(-2);
                }
                Emulator.key(-5);
                return;
            }
        }
        throw new AssertionError("no item " + label + " in the menu");
    }

    /** The labels of the open popup menu. */
    static String menuLabels() throws Exception {
        java.lang.reflect.Field f = PopupMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object o : (java.util.Vector<?>) f.get(GameCanvas.loadingScreen)) {
            b.append(b.length() == 0 ? "" : ", ").append(((MenuItem) o).label);
        }
        return b.toString();
    }

    /** The names on the friend-list screen (friends, or a guild's members), in order. */
    static java.util.List<String> friendNames() {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (Object o : GameCanvas.friendListScreen.friends) {
            names.add(((Player) o).name);
        }
        return names;
    }

    /** Starts GameMidlet against a fresh stand-in server and logs test1 in. */
    static void startAndLogin() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        login("test1");
    }

    /** Whether the table screen is on show with no dialog or menu over it. */
    static boolean atTable() {
        return GameCanvas.currentScreen instanceof GameScreen && GameCanvas.modal == null && !GameCanvas.loadingScreen.active;
    }

    /** From the lobby: CHƠI GAME > the game at the given place in its list > the first room > its first table. */
    static void enterFirstTable(int game) throws Exception {
        // the lobby is entered before the login's wait dialog is closed
        assertTrue("lobby", Emulator.until(5000, () -> GameCanvas.modal == null));
        Emulator.key(-7);
        assertTrue("game list", Emulator.until(5000, () -> GameCanvas.loadingScreen.active));
        for (int i = 0; i < game; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        assertTrue("room list", Emulator.until(10000, () -> GameCanvas.currentScreen == RoomListScreen.getInstance() && GameCanvas.modal == null));
        Emulator.key(-5);
        assertTrue("room", Emulator.until(10000, () -> GameCanvas.currentScreen == RoomScreen.getInstance() && GameCanvas.modal == null));
        Emulator.key(-5);
        assertTrue("table", Emulator.until(10000, GmSteps::atTable));
    }
}
