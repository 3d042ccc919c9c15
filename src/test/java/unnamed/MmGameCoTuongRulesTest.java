package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

/**
 * Cờ tướng's rules in TurnState, which BoardScreen2 uses to accept or refuse a move and to tell a winning move.
 * Cells are row * 9 + col, row 0 red's back rank; red pieces positive, black negative (1 general, 2 advisor,
 * 3 elephant, 4 horse, 5 chariot, 6 cannon, 7 soldier).
 */
public class MmGameCoTuongRulesTest {

    private TurnState s;
    private int[] board;
    private Method isLegal;

    @Before
    public void setUp() throws Exception {
        s = new TurnState();
        Field f = TurnState.class.getDeclaredField("board");
        f.setAccessible(true);
        board = (int[]) f.get(s);
        isLegal = TurnState.class.getDeclaredMethod("isLegal", int.class, int.class, int.class);
        isLegal.setAccessible(true);
    }

    private boolean red(int from, int to) throws Exception {
        return (Boolean) isLegal.invoke(s, from, to, 1);
    }

    private void move(int from, int to) {
        board[to] = board[from];
        board[from] = 0;
    }

    @Test
    public void eachPieceMovesByItsOwnRule() throws Exception {
        // Chariot: straight lines, not through or onto its own pieces.
        assertTrue(red(0, 18));
        assertFalse(red(0, 27));
        assertFalse(red(0, 10));
        // Horse: one step straight then one diagonal, unless the first step is blocked.
        assertTrue(red(1, 20));
        board[10] = 7;
        assertFalse(red(1, 20));
        board[10] = 0;
        // Cannon: moves over empty cells, takes only by jumping exactly one piece.
        assertTrue(red(19, 46));
        assertTrue(red(19, 82));
        move(64, 65);
        assertFalse(red(19, 82));
        // Elephant: two diagonal steps, its eye free, never across the river.
        assertTrue(red(2, 22));
        board[12] = 7;
        assertFalse(red(2, 22));
        board[12] = 0;
        move(2, 38);
        assertFalse(red(38, 58));
        // Advisor and general stay in the palace; the advisor moves diagonally, the general one straight step.
        assertTrue(red(3, 13));
        assertFalse(red(3, 12));
        move(5, 23);
        assertTrue(red(23, 13));
        assertFalse(red(23, 15));
        assertTrue(red(4, 13));
        assertFalse(red(4, 22));
        // Soldier: forward only until it crosses the river, then sideways too, never back.
        assertTrue(red(27, 36));
        assertFalse(red(27, 28));
        move(29, 47);
        assertTrue(red(47, 46));
        assertFalse(red(47, 38));
    }

    @Test
    public void aMoveThatLeavesTheGeneralExposedIsRefused() throws Exception {
        // Only a red cannon stands between the two generals on the centre file: it may move along the file, not off it.
        board[31] = 0;
        board[58] = 0;
        move(19, 22);
        assertTrue(red(22, 40));
        assertFalse(red(22, 23));
        // A black chariot on the file gives check: only moves that answer it are allowed.
        board[22] = 0;
        board[76] = -5;
        board[85] = 0;
        board[84] = 0;
        board[83] = -1;
        assertFalse(red(27, 36));
        assertFalse(red(4, 13));
        assertTrue(red(3, 13));
        assertTrue(red(25, 22));
    }

    @Test
    public void aMoveThatLeavesTheOpponentNoMoveWins() throws Exception {
        // The line the game test plays: red cannon over our soldier takes a black soldier, black steps aside,
        // then over the black cannon takes the elephant beside black's advisor and general.
        move(19, 20);
        move(64, 65);
        move(20, 56);
        move(86, 76);
        assertFalse(s.hasMove());
        move(56, 83);
        assertTrue(s.hasMove());
    }
}
