package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GameMidlet's CẤU HÌNH tile: the vibration level steps with left/right, stays within 0..10 and is saved in "vibrate". */
public class GmSettingsTest {

    @Test
    public void vibrationLevelIsClampedAndSaved() throws Exception {
        GmSteps.startAndLogin();
        // CẤU HÌNH is two tiles left of CHƠI GAME.
        for (int i = 0; i < 2; i++) {
            Emulator.pause(2000);
            Emulator.key(-3);
        }
        Emulator.pause(2000);
        Emulator.key(-7);
        VibrateSettingScreen screen = GameCanvas.vibrateSettingScreen;
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == screen));

        for (int i = 0; i < 3; i++) {
            Emulator.key(-4);
        }
        int raised = screen.vibrateLevel;
        assertEquals(raised, GameUtil.loadByte("vibrate"));
        // Stepping down past the bottom stops at 0.
        for (int i = 0; i < raised + 2; i++) {
            Emulator.key(-3);
        }
        assertEquals(0, screen.vibrateLevel);
        assertEquals(0, GameUtil.loadByte("vibrate"));
        // ... and up past the top at 10.
        for (int i = 0; i < 12; i++) {
            Emulator.key(-4);
        }
        assertEquals(10, screen.vibrateLevel);
        assertEquals(10, GameUtil.loadByte("vibrate"));
        Emulator.key(-3);
        assertEquals(9, GameUtil.loadByte("vibrate"));

        // "OK" goes back to the lobby.
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu));
    }
}
