package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * GameMidlet's Cào (mode 9) at TienLenTable against the stand-in server: three cards are dealt to the player and the
 * house player through BoardMoveHandler with the first face up, "Tiếp tục" turns up the second and the third, and the
 * hand ends with places and gains shown: the higher point count (sum of A=1 .. 9, tens and faces 0, mod 10) takes the bet.
 */
public class GmGameCaoTest {

    private static int points(Vector cards) {
        int sum = 0;
        for (Object o : cards) {
            int rank = ((Card) o).value / 4;
            sum += rank < 9 ? rank + 1 : 0;
        }
        return sum % 10;
    }

    @Test
    public void cardsAreDealtTurnedUpAndScored() throws Exception {
        GmGameTienLenTest.sitAtTable(3);
        TienLenTable table = TienLenTable.instance8;
        assertSame(table, GameCanvas.currentScreen);
        int gold = GameMidlet.player.group;
        Emulator.key(-5);
        Vector mine = table.queues[GmGameTienLenTest.seatOf(GmGameTienLenTest.me())];
        Vector his = table.queues[GmGameTienLenTest.seatOf(GmGameTienLenTest.opponent())];
        assertTrue(Emulator.until(10000, () -> table.started && mine.size() == 3 && his.size() == 3));
        assertSame(table.continueGameCommand, table.midSlot);
        assertEquals(1, ((Card) mine.elementAt(0)).state);
        assertEquals(0, ((Card) mine.elementAt(1)).state);

        Emulator.key(-5);
        assertEquals(1, ((Card) mine.elementAt(1)).state);
        assertEquals(0, ((Card) mine.elementAt(2)).state);
        assertEquals(gold, GameMidlet.player.group);
        Emulator.key(-5);
        assertEquals(1, ((Card) mine.elementAt(2)).state);
        assertEquals(1, ((Card) his.elementAt(2)).state);
        assertSame(table.continueCommand, table.midSlot);
        int me = points(mine);
        int other = points(his);
        if (me != other) {
            assertEquals(gold + (me > other ? table.bet : -table.bet), GameMidlet.player.group);
        } else {
            assertEquals(table.bet, Math.abs(GameMidlet.player.group - gold));
        }
    }
}
