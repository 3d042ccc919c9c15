package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GameMidlet's Xì dách (mode 10) at ActionHandler against the stand-in server: the owner banks; two cards are dealt
 * through XizachHandler, the house player stands and the turn comes to the banker, who draws ("Rút"), then checks
 * ("Xét bài") the house player's hand from the list of hands still hidden; the hand ends with every hand shown.
 */
public class GmGameXiDachTest {

    @Test
    public void bankerDrawsChecksAndEndsTheHand() throws Exception {
        GmGameTienLenTest.sitAtTable(4);
        ActionHandler table = (ActionHandler) GameCanvas.currentScreen;
        Player house = GmGameTienLenTest.opponent();
        int gold = GameMidlet.player.group;
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.started && table.pendingMessages.size() == 2));
        // the house player sits after the banker and plays first; he stands and the turn comes back
        assertTrue(Emulator.until(5000, () -> table.midSlot == table.playCommand));
        assertEquals("Rút", table.midSlot.label);
        assertEquals("Xét bài", table.rightSlot.label);

        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> table.pendingMessages.size() == 3));
        assertTrue(Emulator.until(5000, () -> table.midSlot == table.playCommand));

        // once the dealt cards have landed at his seat, "Xét bài" lists the hands still hidden (the house player's, then "Xét hết"); the first is chosen
        int seat = GameScreen.scores[GmGameTienLenTest.seatOf(house)];
        assertTrue(Emulator.until(5000, () -> table.seats[seat].cardCount > 0));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.loadingScreen.active));
        Emulator.key(-5);
        // his hand is turned over and paid, and with no hand left the stand-in ends the hand
        assertTrue(Emulator.until(5000, () -> ActionHandler.getCards(table)[GmGameTienLenTest.seatOf(house)][0] != -1));
        assertTrue(Emulator.until(5000, () -> table.leaving));
        assertSame(table.continueCommand, table.midSlot);
        assertNull(table.rightSlot);
        assertTrue(Math.abs(GameMidlet.player.group - gold) == table.bet || GameMidlet.player.group == gold);
    }
}
