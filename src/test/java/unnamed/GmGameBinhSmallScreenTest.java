package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** GameMidlet's Binh at BetScreen on a screen 176 pixels wide: the result shows the right seat's cards inside the screen. */
public class GmGameBinhSmallScreenTest {

    @Test
    public void rightSeatCardsStayOnScreen() throws Exception {
        Emulator.width = 176;
        Emulator.height = 208;
        GmGameTienLenTest.sitAtTable(2);
        BetScreen table = BetScreen.instance5;
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.started && table.pendingMessages.size() == 13));
        Emulator.key(-7); // Xong
        assertTrue(Emulator.until(5000, () -> table.leaving));

        // The house player, the second at the table, sits at the right (slot 3); his shown row lands inside the screen.
        assertEquals(3, GameScreen.seatSlots[1]);
        Vector row = table.queues[1];
        assertTrue(Emulator.until(5000, () -> row.size() == 5 && ((Card) row.lastElement()).x == ((Card) row.lastElement()).targetX));
        for (Object c : row) {
            // A narrow screen draws each card slotWidth * 3 / 4 wide, centred on its x.
            assertTrue(((Card) c).targetX + GameScreen.slotWidth * 3 / 8 <= GameCanvas.screenWidth);
        }
    }
}
