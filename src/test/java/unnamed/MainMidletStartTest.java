/*
 * Runs MainMidlet with no server and follows it from the splash screen to the login screen. There,
 * typing an account and submitting ends in a connection-failure dialog shown over that same login
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMidletStartTest {

    @Test
    public void splashThenLoginWhereTypedLoginReportsNoServer() throws Exception {
        Emulator.startOffline("unnamed.MainMidlet");
        assertTrue(Emulator.until(2000, () -> Dialogs.currentScreen instanceof SplashScreen));
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
        LoginScreen2 login = (LoginScreen2) Dialogs.currentScreen;

        Emulator.keys("12");
        assertEquals("12", login.accountField.getText());

        Emulator.key(-2);
        Emulator.keys("3");
        Emulator.key(-5);
        // The failure is matched by the opening words of the dialog's wrapped lines joined with
        // spaces, with a longer wait than the screen changes get.
        assertTrue(Emulator.until(15000, () -> Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).startsWith("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i")));
        assertTrue(Dialogs.currentScreen instanceof LoginScreen2);
    }
}
