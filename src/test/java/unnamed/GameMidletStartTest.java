/*
 * Starts GameMidlet with nothing listening on its server port and checks that the splash leads to
 * the login screen, that keypad presses fill the user field, and that a login attempt then ends in
 * a dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameMidletStartTest {

    @Test
    public void splashThenLoginWhereTypedLoginReportsNoServer() throws Exception {
        Emulator.startOffline("unnamed.GameMidlet");
        assertTrue(Emulator.until(2000, () -> GameCanvas.currentScreen instanceof SplashCanvas));
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen));
        LoginScreen login = (LoginScreen) GameCanvas.currentScreen;

        Emulator.keys("2");
        // The one-second pause commits the first a, so the two presses of 2 that follow give a new
        // letter, b, instead of cycling the first.
        Emulator.pause(1000);
        Emulator.keys("22");
        assertEquals("ab", login.userField.getText());

        Emulator.key(-2);
        Emulator.keys("3");
        Emulator.key(-5);
        // The wait is long because the connection to the closed port must fail first.
        assertTrue(Emulator.until(15000, () -> GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).startsWith("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i")));
        assertTrue(GameCanvas.currentScreen instanceof LoginScreen);
    }
}
