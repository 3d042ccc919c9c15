package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GameMidlet's lobby: the game list opens a game's rooms, exit asks first, and "Có" logs out. */
public class GmLobbyTest {

    @Test
    public void gameListOpensRoomsAndExitAsksBeforeLoggingOut() throws Exception {
        GmSteps.startAndLogin();
        // "Chọn" on CHƠI GAME lists the games; the second is Phỏm.
        Emulator.key(-7);
        assertTrue(GameCanvas.loadingScreen.active);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == RoomListScreen.getInstance()));
        assertEquals("PHÒNG PHỎM", RoomListScreen.getInstance().title);
        // "Đóng" goes back to the lobby.
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu));

        // "Thoát" asks first; "Không" keeps the session.
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Bạn có muốn thoát không?")));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));
        assertNotNull(GameMidlet.player);
        assertTrue(SocketClient.getInstance().connected);

        // "Có" logs out: the connection closes and the player is dropped.
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Bạn có muốn thoát không?")));
        Emulator.key(-6);
        assertTrue(Emulator.until(5000, () -> GameMidlet.player == null));
        assertFalse(SocketClient.getInstance().connected);
        assertNull(GameCanvas.modal);
    }
}
