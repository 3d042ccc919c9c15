package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GameMidlet's results: a Caro game test1 starts against test3, who walks away; test1 is told it won, wins the bet, and
 * "OK" shows the result list (ResultListScreen) until it is closed.
 */
public class GmResultsTest {

    @Test
    public void opponentLeavingShowsTheWinInTheResultList() throws Exception {
        GmSteps.startAndLogin();
        // Caro is the sixth game.
        GmSteps.enterFirstTable(5);
        assertEquals("PHÒNG CARÔ", RoomListScreen.getInstance().title);
        int bet = ((GameScreen) GameCanvas.currentScreen).bet;
        int gold = GameMidlet.player.group;

        Peer other = new Peer("test3");
        other.sit(1, 1, 1, "");
        other.sendAtTable(16, w -> w.writeBoolean(true));
        assertTrue(Emulator.until(10000, () -> GmTableActionsTest.seated("test3")));
        Emulator.pause(500);
        Emulator.key(-5);
        other.await(20);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == BoardScreen.instance3));

        other.sendAtTable(15);
        // The table tells test1 that test3 left, then the game's end (27): test1 won.
        assertTrue(Emulator.until(10000, () -> GmSteps.okText().equals("Bạn thắng")));
        assertTrue(Emulator.until(5000, () -> GameMidlet.player.group == gold + bet));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));

        // "OK" shows the result list: test1 won.
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == GameCanvas.resultListScreen));
        assertEquals(1, GameCanvas.resultListScreen.results.size());
        ItemData line = (ItemData) GameCanvas.resultListScreen.results.elementAt(0);
        assertEquals("test1", line.name);
        assertEquals(1, line.kind);
        assertEquals(bet, line.count);
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));
        assertTrue(GameCanvas.currentScreen instanceof GameScreen);
        other.close();
    }
}
