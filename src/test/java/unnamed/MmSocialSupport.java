package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

/** Steps the MainMidlet tests share: starting, logging in and driving the menus by keys. */
final class MmSocialSupport {

    private MmSocialSupport() {
    }

    /** Starts MainMidlet against a fresh stand-in server and waits for its login screen. */
    static void start() throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
    }

    /** Logs in from the login screen (both fields empty) and waits for the main menu. */
    static void login(String user, String pass) throws Exception {
        Emulator.keys(user);
        Emulator.key(-2);
        Emulator.keys(pass);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.mainMenu && Dialogs.overlay == null));
    }

    /** From the main menu: CHƠI GAME, the first game of the list (Tiến lên), its first room: the table list. */
    static void openTienLenTables() throws Exception {
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
    }

    /** Whether the message dialog is the open overlay and its text starts with the given words. */
    static boolean dialogSays(String start) {
        return Dialogs.overlay == Dialogs.dialog && String.join(" ", Dialogs.dialog.lines).startsWith(start);
    }

    /** Closes the message dialog with fire and waits for no overlay. */
    static void ok() throws Exception {
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
    }

    /** Opens the table's Menu and runs the entries with these labels, in the menus they open one after another. */
    static void tableMenu(String... labels) throws Exception {
        Emulator.key(-6);
        for (String label : labels) {
            assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
            chooseGoingDown(label);
        }
    }

    /** Moves down in the open option menu to the item with the given label and chooses it. */
    static void chooseGoingDown(String label) throws Exception {
        Vector<?> items = (Vector<?>) field(Dialogs.optionMenu, OptionMenu.class, "items");
        int at = -1;
        for (int k = 0; k < items.size(); k++) {
            if (((MenuItem2) items.elementAt(k)).label.equals(label)) {
                at = k;
            }
        }
        assertTrue(label, at >= 0);
        for (int k = 0; k < at; k++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    /** The text of the message dialog when it is the open overlay, else "". */
    static String dialogText() {
        return Dialogs.overlay == Dialogs.dialog && Dialogs.dialog.lines != null ? String.join(" ", Dialogs.dialog.lines) : "";
    }

    /** Waits for the message dialog to show a text starting with the given words. */
    static boolean dialogShows(String start) throws Exception {
        return Emulator.until(10000, () -> dialogText().startsWith(start));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Whether the MIDlet has told the platform it is done (notifyDestroyed). */
    static boolean destroyed() throws Exception {
        return (Boolean) field(MainMidlet.instance, javax.microedition.midlet.MIDlet.class, "destroyed");
    }

    /** Turns the main menu's carousel with the right key until the item with the given label is in front. */
    static void mainMenuTo(String label) throws Exception {
        for (int n = 0; n < 8; n++) {
            Object[] items = (Object[]) field(Dialogs.mainMenu, MainMenu.class, "items");
            int selected = (Integer) field(Dialogs.mainMenu, MainMenu.class, "selectedIndex");
            if (((Avatar) items[selected]).name.equals(label)) {
                return;
            }
            Emulator.key(-4);
            Emulator.until(3000, () -> !(Boolean) field(Dialogs.mainMenu, MainMenu.class, "animating"));
        }
        throw new AssertionError("no main menu item " + label);
    }

    /** The labels of the open option menu. */
    static String labels() throws Exception {
        StringBuilder b = new StringBuilder();
        for (Object o : (Vector<?>) field(Dialogs.optionMenu, OptionMenu.class, "items")) {
            b.append(((MenuItem2) o).label).append('|');
        }
        return b.toString();
    }

    /** Opens the screen's left soft-key menu and chooses the item with the given label by keys. */
    static void menu(String label) throws Exception {
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == null));
        Emulator.key(-6);
        assertTrue(Emulator.until(5000, () -> Dialogs.optionMenu.active));
        choose(label);
    }

    /** Moves in the open option menu to the item with the given label and chooses it. */
    static void choose(String label) throws Exception {
        Vector<?> items = (Vector<?>) field(Dialogs.optionMenu, OptionMenu.class, "items");
        int at = -1;
        for (int k = 0; k < items.size(); k++) {
            if (((MenuItem2) items.elementAt(k)).label.equals(label)) {
                at = k;
            }
        }
        assertTrue("menu has " + label + ": " + labels(), at >= 0);
        // The menu wraps around: go the shorter way.
        for (int k = 0; k < Math.min(at, items.size() - at); k++) {
            Emulator.key(at * 2 <= items.size() ? -2 : -1);
        }
        Emulator.key(-5);
    }
}
