package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/**
 * Caro at GameOverScreen + GomokuScreen against test2: test1 opens; a stone on a taken cell is refused, five in a row
 * blocked at both ends does not win, five in a column does; the win goes through the stand-in and the result shows.
 */
public class MmGameCaroTest {

    /** test2's stones, in order: both ends of test1's row, then beside test1's stones (the cursor follows them). */
    private static final int[][] HIS = {{9, 10}, {15, 10}, {13, 12}, {14, 12}, {11, 12}, {11, 13}, {11, 14}, {13, 14}};

    @Test
    public void fiveInARowWinsUnlessBlockedAtBothEnds() throws Exception {
        Peer o = MmGameSteps.sitDown(5, 1);
        assertSame(GameOverScreen.instance, Dialogs.currentScreen);
        GomokuScreen t = GomokuScreen.instance;
        int myId = MainMidlet.session.id;
        int before = MainMidlet.session.amount;
        MmGameSteps.playOnTurn(o, HIS, "caro-opponent");

        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == t && t.isPlaying && t.timerPlayerId == myId));
        int[][] board = (int[][]) MmGameSteps.get(t, "board");
        place(t, 10, 10);
        place(t, 11, 10);
        place(t, 12, 10);
        place(t, 13, 10);
        // A taken cell: nothing is placed or sent, the turn stays ours.
        cursorTo(t, 15, 10);
        Emulator.key(-5);
        Emulator.pause(300);
        assertEquals(o.id, board[15][10]);
        assertEquals(myId, t.timerPlayerId);
        // Five from 10 to 14, but test2 holds 9 and 15: no win, the game goes on.
        place(t, 14, 10);
        assertTrue(MmGameSteps.tipShown("Chặn 2 đầu không thắng"));
        assertTrue(t.isPlaying);
        place(t, 12, 11);
        place(t, 12, 12);
        place(t, 12, 13);
        // Column 12, rows 10 to 14, open at the top: the winning move.
        cursorTo(t, 12, 14);
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> !t.isPlaying && Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).contains("test1 đã chiến thắng")));
        assertEquals(myId, board[12][14]);
        assertTrue(Emulator.until(5000, () -> MainMidlet.session.amount == before + 100));
        assertEquals(2, Dialogs.resultScreen.results.size());
        o.close();
    }

    private static int at(GomokuScreen t, String name) throws Exception {
        return (Integer) MmGameSteps.get(t, name);
    }

    private static void cursorTo(GomokuScreen t, int col, int row) throws Exception {
        while (at(t, "cursorCol") != col) {
            Emulator.key(at(t, "cursorCol") < col ? -4 : -3);
        }
        while (at(t, "cursorRow") != row) {
            Emulator.key(at(t, "cursorRow") < row ? -2 : -1);
        }
    }

    /** Places a stone on our turn; waits until it came back from the stand-in and test2 answered. */
    private static void place(GomokuScreen t, int col, int row) throws Exception {
        int myId = MainMidlet.session.id;
        assertTrue(Emulator.until(5000, () -> t.timerPlayerId == myId));
        cursorTo(t, col, row);
        Emulator.key(-5);
        int[][] board = (int[][]) MmGameSteps.get(t, "board");
        assertEquals(myId, board[col][row]);
        assertTrue(Emulator.until(5000, () -> t.timerPlayerId == myId || !t.isPlaying));
    }
}
