/*
 * The first login is refused with a dialog and leaves the login screen in place; the second must
 * reach the main menu with the player's name as typed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GameMidlet against the stand-in server: a wrong password is refused, the right one reaches the lobby. */
public class GameServerLoginTest {

    @Test
    public void wrongPasswordIsRefusedThenLoginReachesLobby() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen));
        // Each letter is one to four presses of its digit key: abc is one, two and three presses
        // of 2, with a one-second pause before b and c so each letter is committed.
        Emulator.typeMultiTap("test1");
        Emulator.key(-2);
        Emulator.typeMultiTap("abc");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).startsWith("Sai")));
        assertTrue(GameCanvas.currentScreen instanceof LoginScreen);

        Emulator.key(-5);
        Emulator.key(-7);
        Emulator.key(-7);
        Emulator.key(-7);
        Emulator.key('#');
        Emulator.key('#');
        // Each digit here is a single key press, unlike typeMultiTap.
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu));
        assertEquals("test1", GameMidlet.player.name);
    }
}
