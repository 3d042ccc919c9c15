package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * GameMidlet's Caro (mode 1) at ResultBoard and BoardScreen against the stand-in server: the owner opens on an empty
 * 20x20 board, places stones with the cursor keys and "Đánh" through GameMessageHandler while the house player answers
 * from the corner; a stone on a taken point or out of turn is refused by the client, and five in a row wins: the win is
 * shown, the bet is paid and "OK" opens the results.
 */
public class GmGameCaroTest {

    private static int field(String name) throws Exception {
        Field f = BoardScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(BoardScreen.instance3);
    }

    private static int[][] board() throws Exception {
        Field f = BoardScreen.class.getDeclaredField("board");
        f.setAccessible(true);
        return (int[][]) f.get(BoardScreen.instance3);
    }

    private static void moveCursor(int x, int y) throws Exception {
        while (field("cursorX") != x) {
            Emulator.key(field("cursorX") < x ? -4 : -3);
        }
        while (field("cursorY") != y) {
            Emulator.key(field("cursorY") < y ? -2 : -1);
        }
    }

    private static int stones(int player) throws Exception {
        int n = 0;
        for (int[] column : board()) {
            for (int cell : column) {
                n += cell == player ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void fiveInARowWins() throws Exception {
        GmGameTienLenTest.sitAtTable(5);
        BoardScreen board = BoardScreen.instance3;
        assertSame(ResultBoard.instance4, GameCanvas.currentScreen);
        int me = GameMidlet.player.id;
        int gold = GameMidlet.player.group;
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == board && board.started && board.turnPlayerId == me));
        assertEquals(0, stones(me));

        // the first stone on the centre; fire again out of turn places nothing
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> board()[10][10] == me && board.turnPlayerId != me));
        Emulator.key(-5);
        // the house player answers in the corner and the cursor shows his stone; a taken point is refused
        assertTrue(Emulator.until(5000, () -> board.turnPlayerId == me));
        int house = GmGameTienLenTest.opponent().id;
        assertEquals(house, board()[0][0]);
        assertEquals(0, field("cursorX"));
        Emulator.key(-5);
        assertEquals(1, stones(me));
        assertEquals(1, stones(house));
        assertEquals(me, board.turnPlayerId);

        // five in a column at x = 1, rows 1 to 5, each reaching the stand-in and coming back
        for (int k = 1; k <= 5; k++) {
            final int row = k;
            assertTrue(Emulator.until(5000, () -> board.turnPlayerId == me));
            moveCursor(1, row);
            Emulator.key(-5);
            assertTrue(Emulator.until(5000, () -> board()[1][row] == me));
        }
        // the win: shown, the hand over, the bet paid; "OK" opens the results
        assertTrue(Emulator.until(5000, () -> !board.started && GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).contains("chiến thắng")));
        assertTrue(Emulator.until(5000, () -> GameMidlet.player.group == gold + ResultBoard.instance4.bet));
        Emulator.key(-5);
        assertTrue(Emulator.until(2000, () -> GameCanvas.modal == null));
        assertSame(board.okCommand, board.midSlot);
        Emulator.key(-5);
        assertTrue(Emulator.until(2000, () -> GameCanvas.modal == GameCanvas.resultListScreen));
        assertEquals(2, GameCanvas.resultListScreen.results.size());
        assertFalse(board.started);
    }
}
