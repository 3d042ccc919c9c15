/*
 * Drives MainMidlet by keys through two logins in one run. The refused attempt must leave the
 * login screen current beneath the dialog, so the retry reuses the fields already filled. The
 * session's name is checked only once the main menu is current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MainMidlet against the stand-in server: a wrong password is refused, the right one reaches the main menu. */
public class MainServerLoginTest {

    @Test
    public void wrongPasswordIsRefusedThenLoginReachesMainMenu() throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
        Emulator.keys("test1");
        Emulator.key(-2);
        Emulator.keys("abc");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).startsWith("Sai")));
        assertTrue(Dialogs.currentScreen instanceof LoginScreen2);

        // Fire dismisses the refusal. The three -8 presses, one for each character of "abc", come
        // before the right password is typed into the same field.
        Emulator.key(-5);
        Emulator.key(-8);
        Emulator.key(-8);
        Emulator.key(-8);
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.mainMenu));
        assertEquals("test1", MainMidlet.session.name);
    }
}
