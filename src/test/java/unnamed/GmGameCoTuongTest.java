package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * GameMidlet's Cờ tướng (mode 5) at DuelScreen and BoardGameScreen (the board in TurnTracker) against the stand-in
 * server: the owner opens with red; a piece is picked and moved with the cursor keys and fire, which sends the move
 * through GameMessageHandler; a move the piece may not make is refused; the house player answers by pushing soldiers;
 * a cannon screened by a black soldier takes the black tướng, which wins: the win is shown and the bet paid.
 * Points are row * 9 + column, black's back rank row 0.
 */
public class GmGameCoTuongTest {

    private static TurnTracker tracker() throws Exception {
        Field f = BoardGameScreen.class.getDeclaredField("turn");
        f.setAccessible(true);
        return (TurnTracker) f.get(null);
    }

    private static Object get(String name) throws Exception {
        Field f = TurnTracker.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(tracker());
    }

    private static byte at(int point) throws Exception {
        return ((byte[]) get("board"))[point];
    }

    /**
     * Moves the cursor as red sees the board: up lowers the row, right raises the column. The screen reads the keys
     * before it clears them in each frame, so a press that comes in between is lost: it presses until the cursor is
     * there.
     */
    private static void cursorTo(int point) throws Exception {
        for (int presses = 0; presses < 20 && (Integer) get("cursor") != point; presses++) {
            int cursor = (Integer) get("cursor");
            Emulator.key(cursor / 9 > point / 9 ? -1 : cursor % 9 < point % 9 ? -4 : -3);
        }
        assertEquals(point, ((Integer) get("cursor")).intValue());
    }

    /** Picks the piece at from and moves it to to; the move goes to the stand-in and comes back. */
    private static void move(BoardGameScreen board, int from, int to) throws Exception {
        int me = GameMidlet.player.id;
        assertTrue(Emulator.until(5000, () -> board.turnPlayerId == me));
        cursorTo(from);
        Emulator.key(-5);
        assertEquals(from, ((Integer) get("selected")).intValue());
        cursorTo(to);
        byte piece = at(from);
        Emulator.key(-5);
        assertEquals(piece, at(to));
        assertEquals(0, at(from));
    }

    @Test
    public void cannonTakesTheGeneral() throws Exception {
        GmGameTienLenTest.sitAtTable(6);
        BoardGameScreen board = BoardGameScreen.instance9;
        assertSame(DuelScreen.instance6, GameCanvas.currentScreen);
        int me = GameMidlet.player.id;
        int gold = GameMidlet.player.group;
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == board && board.started && board.turnPlayerId == me));
        assertFalse(TurnTracker.opponentFirst);
        // the cursor starts on red's tướng (point 85); the tướng may not move two points: refused
        assertTrue(Emulator.until(2000, () -> (Integer) get("cursor") == 85));
        assertEquals(1, at(85));
        Emulator.key(-5);
        cursorTo(67);
        Emulator.key(-5);
        assertNull(get("pendingMove"));
        assertEquals(1, at(85));
        assertEquals(0, at(67));

        // pháo 70 up to 43; the house player pushes a soldier; then across to 40, in line with the black tướng at 4
        move(board, 70, 43);
        assertTrue(Emulator.until(5000, () -> TurnTracker.ownMoveReceived && board.turnPlayerId == me));
        assertEquals(-7, at(36));
        assertEquals(0, at(27));
        move(board, 43, 40);
        // the black soldier at 31 screens the cannon: it takes the tướng, and the game is won
        move(board, 40, 4);
        assertTrue(Emulator.until(5000, () -> !board.started && GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).contains("chiến thắng")));
        assertTrue(Emulator.until(5000, () -> GameMidlet.player.group == gold + DuelScreen.instance6.bet));
    }
}
