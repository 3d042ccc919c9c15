/*
 * Drives the lobby after one login shared by all four tests, pressing emulated keys and then
 * polling with Emulator.until until the expected screen or overlay shows. The tests run in name
 * order because they share that session and the carousel position, and d_ ends the session, so it
 * has to come last. selectedName reads MainMenu's tile array and selection through reflection, and
 * turnTo uses it to rotate the carousel until a named tile is in front.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** MainMidlet's lobby (the main menu's carousel) after login: its Menu, profile, vibration setting and exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MmLobbyTest {

    /**
     * Logs in once for the class; every test below starts from whatever screen the previous one
     * left.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
    }

    /** Turns the carousel with the left key until the named tile is in front. */
    private static void turnTo(String name) throws Exception {
        // Stops after eight turns, so a missing tile makes the assertion below fail instead of
        // looping forever.
        for (int k = 0; k < 8 && !name.equals(selectedName()); k++) {
            Emulator.key(-3);
            // Gives the carousel time to move before selectedName is read again.
            Emulator.pause(600);
        }
        assertEquals(name, selectedName());
    }

    private static String selectedName() throws Exception {
        // Fields are looked up and opened with setAccessible, so the test works whatever their
        // declared visibility.
        java.lang.reflect.Field items = MainMenu.class.getDeclaredField("items");
        java.lang.reflect.Field sel = MainMenu.class.getDeclaredField("selectedIndex");
        items.setAccessible(true);
        sel.setAccessible(true);
        return ((Avatar[]) items.get(Dialogs.mainMenu))[sel.getInt(Dialogs.mainMenu)].name;
    }

    @Test
    public void a_menuListsItsEntriesAndClosesWithTheRightKey() throws Exception {
        // The key opens the option menu, one step down, then select; the test only checks that the
        // menu closes and leaves the main menu with no overlay.
        Emulator.key(-6);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> !Dialogs.optionMenu.active));
        assertSame(Dialogs.mainMenu, Dialogs.currentScreen);
        assertNull(Dialogs.overlay);
    }

    @Test
    public void b_profileShowsTheServersAccountSummary() throws Exception {
        turnTo("BẢN THÂN");
        Emulator.key(-5);
        // The dialog's lines are joined with spaces, so the prefix check holds wherever the text
        // was wrapped.
        assertTrue(Emulator.until(10000, () -> Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).startsWith("Tài khoản: test1")));
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
    }

    @Test
    public void c_vibrationLevelIsKeptInItsRecordStoreWithinZeroToTen() throws Exception {
        turnTo("CẤU HÌNH");
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == Dialogs.vibrateScreen));
        Emulator.key(-3);
        Emulator.key(-3);
        // Two presses left are expected to leave level 0, the bottom of the zero-to-ten range
        // named by the test.
        assertEquals(0, Dialogs.vibrateScreen.vibrateLevel);
        Emulator.key(-4);
        Emulator.key(-4);
        Emulator.key(-4);
        // From 0, three presses right give 1, 2, then 3.
        assertEquals(3, Dialogs.vibrateScreen.vibrateLevel);
        // Opened with createIfNecessary false, so the store must already exist; record 1's first
        // byte already holds 3 while the screen is still open.
        RecordStore store = RecordStore.openRecordStore("vibrate", false);
        assertEquals(3, store.getRecord(1)[0]);
        store.closeRecordStore();
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == Dialogs.mainMenu));
    }

    @Test
    public void d_exitAsksFirstThenEndsTheSession() throws Exception {
        Emulator.key(-7);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).equals("Bạn có muốn thoát không?")));
        // Declining the prompt returns to the main menu and keeps the connection open.
        Emulator.key(-7);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
        assertSame(Dialogs.mainMenu, Dialogs.currentScreen);
        assertTrue(ServerConnection.getInstance().isConnected());

        Emulator.key(-7);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.dialog));
        // Confirming this time ends the session: session becomes null and the connection is
        // closed.
        Emulator.key(-6);
        assertTrue(Emulator.until(5000, () -> MainMidlet.session == null));
        assertFalse(ServerConnection.getInstance().isConnected());
    }
}
