package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GameMidlet's Phỏm (mode 7) at TableController against the stand-in server: nine cards are dealt through
 * PhomPacketHandler, the owner opens; on each turn he draws ("Bốc") and discards ("Đánh"), the house player draws and
 * discards in turn, and after four discards each the hand ends with places and money shown. Also the meld rules the
 * table's "Ăn", "Hạ" and "Xếp" rest on (cards are rank * 4 + suit, rank 0 = A).
 */
public class GmGamePhomTest {

    private static Vector hand(TableController table) throws Exception {
        Field f = TableController.class.getDeclaredField("hand");
        f.setAccessible(true);
        return (Vector) f.get(table);
    }

    @BeforeClass
    public static void sit() throws Exception {
        GmGameTienLenTest.sitAtTable(1);
    }

    private static int c(int rank, int suit) {
        return rank * 4 + suit;
    }

    @Test
    public void fourTurnsOfDrawAndDiscardEndTheHand() throws Exception {
        TableController table = TableController.instance;
        assertSame(table, GameCanvas.currentScreen);
        int gold = GameMidlet.player.group;
        int me = GameMidlet.player.id;
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.playing && hand(table).size() == 9));
        for (int turn = 1; turn <= 4; turn++) {
            assertTrue(Emulator.until(5000, () -> table.turnPlayerId == me && table.midSlot != null
                    && "Bốc".equals(table.midSlot.label)));
            Emulator.key(-5);
            // the drawn card comes from the stand-in; the cursor is on it and "Đánh" is offered
            assertTrue(Emulator.until(5000, () -> hand(table).size() == 10 && table.midSlot != null
                    && "Đánh".equals(table.midSlot.label)));
            Card drawn = (Card) hand(table).lastElement();
            Emulator.key(-5);
            assertTrue(Emulator.until(5000, () -> hand(table).size() == 9 && !hand(table).contains(drawn)));
            if (turn < 4) {
                // the house player's turn: nothing is offered until the turn comes back
                assertTrue(table.turnPlayerId != me);
                assertNull(table.midSlot);
            }
        }
        // the house player's fourth discard ends the hand: money paid, "Tiếp tục" offered
        assertTrue(Emulator.until(5000, () -> !table.playing && table.leaving));
        assertSame(table.continueCommand, table.midSlot);
        assertEquals(table.bet, Math.abs(GameMidlet.player.group - gold));
    }

    @Test
    public void phomMeldsAreSetsAndSuitedRuns() {
        assertTrue(TableController.isMeld(new int[] {c(6, 0), c(6, 2), c(6, 3)}));               // three 7s
        assertTrue(TableController.isMeld(new int[] {c(0, 1), c(1, 1), c(2, 1), c(3, 1)}));      // A-2-3-4 of clubs
        assertFalse(TableController.isMeld(new int[] {c(6, 0), c(6, 2)}));                       // two cards
        assertFalse(TableController.isMeld(new int[] {c(4, 1), c(5, 2), c(6, 1)}));              // run of mixed suits
        assertFalse(TableController.isMeld(new int[] {c(4, 1), c(5, 1), c(7, 1)}));              // run with a gap
        assertFalse(TableController.isMeld(new int[] {c(11, 0), c(12, 0), c(0, 0)}));            // Q-K-A does not wrap
        // the melds covering the most cards: a set and a run sharing no card, the rest in no meld
        int[] hand = {c(6, 0), c(6, 2), c(6, 3), c(2, 1), c(3, 1), c(4, 1), c(9, 0), c(12, 2), c(6, 1)};
        int[] groups = TableController.findMelds(hand);
        assertTrue(groups[0] > 0 && groups[0] == groups[1] && groups[1] == groups[2] && groups[2] == groups[8]);
        assertTrue(groups[3] > 0 && groups[3] != groups[0] && groups[3] == groups[4] && groups[4] == groups[5]);
        assertEquals(0, groups[6]);
        assertEquals(0, groups[7]);
    }
}
