package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Caro's winning rule in GomokuScreen, which decides whether a stone is sent as a winning move: exactly five in a
 * line, in any of the four directions, not six or more and not blocked by the opponent at both ends (a board edge
 * does not block).
 */
public class MmGameCaroRulesTest {

    private static final int ME = 1001, HIM = 1002;
    private GomokuScreen screen;
    private int[][] board;
    private Method checkWin;

    /** GomokuScreen is made by the MIDlet's loop: the MIDlet runs, with no server. */
    @BeforeClass
    public static void device() throws Exception {
        Emulator.startOffline("unnamed.MainMidlet");
    }

    @Before
    public void setUp() throws Exception {
        screen = GomokuScreen.instance;
        Field f = GomokuScreen.class.getDeclaredField("board");
        f.setAccessible(true);
        board = (int[][]) f.get(screen);
        for (int[] column : board) {
            java.util.Arrays.fill(column, -1);
        }
        checkWin = GomokuScreen.class.getDeclaredMethod("checkWin", int.class, int.class);
        checkWin.setAccessible(true);
    }

    private boolean wins(int col, int row) throws Exception {
        return (Boolean) checkWin.invoke(screen, col, row);
    }

    /** Stones of one player from (col, row), n steps of (dc, dr). */
    private void line(int id, int col, int row, int dc, int dr, int n) {
        for (int k = 0; k < n; k++) {
            board[col + k * dc][row + k * dr] = id;
        }
    }

    private int winLine(String name) throws Exception {
        Field f = GomokuScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(screen);
    }

    @Test
    public void exactlyFiveInALineWins() throws Exception {
        line(ME, 3, 4, 1, 0, 4);
        assertFalse(wins(6, 4));
        line(ME, 7, 4, 1, 0, 1);
        assertTrue(wins(5, 4));
        assertArrayEquals(new int[] {3, 4, 1, 0},
                new int[] {winLine("winStartCol"), winLine("winStartRow"), winLine("winStepCol"), winLine("winStepRow")});
        // A sixth stone makes it no win.
        line(ME, 8, 4, 1, 0, 1);
        assertFalse(wins(5, 4));
        assertTrue(MmGameSteps.tipShown("6 quân không thắng"));
    }

    @Test
    public void fiveInEachDirectionWinsEvenAgainstTheEdge() throws Exception {
        line(ME, 10, 0, 0, 1, 5);
        assertTrue(wins(10, 2));
        setUp();
        line(ME, 2, 2, 1, 1, 5);
        assertTrue(wins(4, 4));
        setUp();
        line(ME, 2, 12, 1, -1, 5);
        assertTrue(wins(4, 10));
        setUp();
        line(ME, 15, 19, 1, 0, 5);
        board[14][19] = HIM;
        assertTrue(wins(17, 19));
    }

    @Test
    public void fiveBlockedAtBothEndsDoesNotWin() throws Exception {
        line(ME, 5, 5, 1, 1, 5);
        board[4][4] = HIM;
        assertTrue(wins(7, 7));
        board[10][10] = HIM;
        assertFalse(wins(7, 7));
        assertTrue(MmGameSteps.tipShown("Chặn 2 đầu không thắng"));
    }
}
