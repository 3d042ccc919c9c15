package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * GameMidlet's Binh (mode 2) at BetScreen against the stand-in server: 13 cards are dealt to the player and the house
 * player, two cards are chosen and swapped ("Đổi"), a third choice is refused, the arranged hand is sent ("Xong")
 * through GamePacketHandler and the hand ends with everyone's arrangement and the result shown.
 */
public class GmGameBinhTest {

    @Test
    public void handIsArrangedSentAndCompared() throws Exception {
        GmGameTienLenTest.sitAtTable(2);
        BetScreen table = BetScreen.instance5;
        assertSame(table, GameCanvas.currentScreen);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.started && table.pendingMessages.size() == 13));
        Vector hand = table.pendingMessages;
        // the dealt cards fly into the hand; a card that lands is put down
        assertTrue(Emulator.until(5000, () -> {
            for (Object o : hand) {
                Card c = (Card) o;
                if (c.x != c.targetX || c.y != c.targetY) {
                    return false;
                }
            }
            return true;
        }));
        byte first = ((Card) hand.elementAt(0)).value;
        byte second = ((Card) hand.elementAt(1)).value;
        assertSame(table.playCommand, table.rightSlot);
        assertEquals("Xong", table.rightSlot.label);

        // choose the first two cards: "Đổi" is offered; a third choice is refused
        Emulator.key(-1);
        Emulator.key(-4);
        Emulator.key(-1);
        assertEquals("Đổi", table.midSlot.label);
        Emulator.key(-4);
        Emulator.key(-1);
        assertTrue(Emulator.until(2000, () -> GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).contains("2 lá")));
        assertFalse(((Card) hand.elementAt(2)).selected);
        Emulator.key(-5);
        assertTrue(Emulator.until(2000, () -> GameCanvas.modal == null));

        // swap them, then send the hand; the stand-in compares once both hands are in
        Emulator.key(-5);
        assertEquals(second, ((Card) hand.elementAt(0)).value);
        assertEquals(first, ((Card) hand.elementAt(1)).value);
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> table.leaving));
        // the result shows the hand as the stand-in received it; "Tiếp tục" turns up the middle five, then the front three
        assertEquals(second, ((Card) hand.elementAt(0)).value);
        assertEquals(first, ((Card) hand.elementAt(1)).value);
        assertSame(table.continueGameCommand, table.midSlot);
        Emulator.key(-5);
        assertSame(table.continueGameCommand, table.midSlot);
        Emulator.key(-5);
        assertSame(table.continueCommand, table.midSlot);
        assertNull(table.rightSlot);
    }
}
