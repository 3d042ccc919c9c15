package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/**
 * Cờ tướng at CaroBoardScreen + BoardScreen2 against test2: test1 opens with red; a soldier's sideways step before the
 * river is refused, legal moves travel through the stand-in both ways, and the red cannon mates on black's back rank.
 * Cells are row * 9 + col, row 0 red's back rank (TurnState).
 */
public class MmGameCoTuongTest {

    /** test2's (black's) moves: the left cannon steps aside, an advisor steps up into the palace's centre. */
    private static final int[][] HIS = {{64, 65}, {86, 76}};

    @Test
    public void redCannonMatesAfterAnIllegalStepIsRefused() throws Exception {
        Peer o = MmGameSteps.sitDown(6, 5);
        assertSame(CaroBoardScreen.instance, Dialogs.currentScreen);
        BoardScreen2 t = BoardScreen2.instance;
        int myId = MainMidlet.session.id;
        int before = MainMidlet.session.amount;
        MmGameSteps.playOnTurn(o, HIS, "co-tuong-opponent");

        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == t && t.isPlaying && t.timerPlayerId == myId));
        TurnState s = (TurnState) MmGameSteps.get(t, "turnState");
        int[] board = (int[]) MmGameSteps.get(s, "board");
        assertEquals(5, board[0]); // red chariot
        assertEquals(-1, board[85]); // black general

        // A soldier may not step sideways before it crosses the river: nothing moves, nothing is sent.
        pick(s, 27);
        pick(s, 28);
        Emulator.pause(300);
        assertEquals(7, board[27]);
        assertEquals(0, board[28]);
        assertNull(s.move);
        assertEquals(myId, t.timerPlayerId);

        move(t, s, 19, 20); // cannon one file right
        assertEquals(-6, board[65]); // test2's cannon, moved as the stand-in passed it on
        move(t, s, 20, 56); // over our soldier, takes the black soldier
        // Over the black cannon, takes the elephant: check along the back rank with no way out.
        pick(s, 56);
        pick(s, 83);
        assertTrue(Emulator.until(5000, () -> !t.isPlaying && Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).contains("test1 đã chiến thắng")));
        assertEquals(6, board[83]);
        assertEquals(-2, board[76]);
        assertTrue(Emulator.until(5000, () -> MainMidlet.session.amount == before + 100));
        o.close();
    }

    private static int at(Object s, String name) throws Exception {
        return (Integer) MmGameSteps.get(s, name);
    }

    /** Moves the cursor onto the cell (red at the bottom: display row 9 - cell / 9) and presses FIRE. */
    private static void pick(TurnState s, int cell) throws Exception {
        int row = 9 - cell / 9;
        int col = cell % 9;
        while (at(s, "cursorRow") != row) {
            Emulator.key(at(s, "cursorRow") < row ? -2 : -1);
        }
        while (at(s, "cursorCol") != col) {
            Emulator.key(at(s, "cursorCol") < col ? -4 : -3);
        }
        Emulator.key(-5);
    }

    /** Plays a legal move, sees it come back from the stand-in, then waits for test2's answer. */
    private static void move(BoardScreen2 t, TurnState s, int from, int to) throws Exception {
        int myId = MainMidlet.session.id;
        assertTrue(Emulator.until(5000, () -> t.timerPlayerId == myId));
        int[] board = (int[]) MmGameSteps.get(s, "board");
        int piece = board[from];
        pick(s, from);
        pick(s, to);
        assertEquals(piece, board[to]);
        assertEquals(0, board[from]);
        assertTrue(Emulator.until(5000, () -> TurnState.ownTurnDone && t.timerPlayerId == myId));
    }
}
