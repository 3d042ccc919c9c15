package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Xì dách at GameTable against test2, with test1 (the table's owner) as banker: two cards each, test2 draws and stands,
 * the banker draws to five cards, a sixth is refused and "Rút" goes away, the banker stands ("Dằn") and every hand is
 * turned over with the money it won or lost.
 */
public class MmGameXiDachTest {

    @Test
    public void bankerDrawsToFiveThenStandsAndHandsAreShown() throws Exception {
        Peer o = MmGameSteps.sitDown(4, 10);
        GameTable t = GameTable.instance;
        assertSame(t, Dialogs.currentScreen);
        int myId = MainMidlet.session.id;

        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> t.isPlaying && t.waitList != null && t.waitList.size() == 2));
        // test2 plays first: one card, then it stands.
        DataInputStream dealt = o.await(20, 5000).in();
        dealt.skipBytes(5);
        assertEquals(o.id, dealt.readInt());
        assertNull(t.rightCommand);
        // As each card is dealt or drawn it flies to its seat; test2 plays once its cards are there.
        Card2 hisSeat = t.seatCards[TableScreen.seatTones[TableScreen.indexOfPlayer(o.id)]];
        assertTrue(Emulator.until(5000, () -> hisSeat.count == 2));
        o.sendAtTable(21);
        o.await(21, 5000);
        assertTrue(Emulator.until(5000, () -> hisSeat.count == 3));
        o.sendAtTable(49);

        // The banker's turn: "Rút" draws, "Xét bài" checks a player.
        assertTrue(Emulator.until(5000, () -> (Integer) MmGameSteps.get(t, "offsetX") == myId
                && t.rightCommand == t.fightButton && t.middleCommand == MmGameSteps.get(t, "checkCommand")));
        assertEquals("Rút", t.rightCommand.label);
        // The cards shown at our seat: each drawn card flies there before the next draw.
        Card2 seat = t.seatCards[TableScreen.seatTones[TableScreen.indexOfPlayer(myId)]];
        assertTrue(Emulator.until(5000, () -> seat.count == 2));
        for (int n = 3; n <= 5; n++) {
            int size = n;
            Emulator.key(-5); // Rút
            assertTrue(Emulator.until(5000, () -> t.waitList.size() == size && t.rightCommand == t.fightButton
                    && seat.count == size));
        }
        // No sixth card: the stand-in says so and the client leaves only "Dằn".
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> t.rightCommand == null && t.middleCommand == t.passButton));
        assertEquals(5, t.waitList.size());
        assertEquals("Dằn", t.middleCommand.label);

        Emulator.key(-7); // Dằn: the hand ends
        assertTrue(Emulator.until(10000, () -> t.leaving && t.rightCommand == t.continueButton));
        byte[][] hands = (byte[][]) MmGameSteps.get(t, "hands");
        int his = TableScreen.indexOfPlayer(o.id);
        int mine = TableScreen.indexOfPlayer(myId);
        assertEquals(3, count(hands[his]));
        assertEquals(3, hisSeat.count);
        assertEquals(5, count(hands[mine]));
        assertEquals(5, seat.count);
        for (int k = 0; k < 5; k++) {
            assertEquals(((Card2) t.waitList.elementAt(k)).value, hands[mine][k]);
        }
        assertNotEquals(-1, hands[his][0]);
        assertEquals(MmGameSteps.seated(o.id).amount + MmGameSteps.me().amount, 100000);
        o.close();
    }

    private static int count(byte[] hand) {
        int n = 0;
        for (byte c : hand) {
            if (c != -1) {
                n++;
            }
        }
        return n;
    }
}
