package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Cào at GameBoardScreen against test2: the stand-in deals three cards each and scores them at once; one card shows
 * face up, the player turns the other two over one at a time, then places and money are shown.
 */
public class MmGameCaoTest {

    @Test
    public void cardsAreTurnedOverThenPlacesAndMoneyShown() throws Exception {
        Peer o = MmGameSteps.sitDown(3, 9);
        GameBoardScreen t = GameBoardScreen.instance;
        assertSame(t, Dialogs.currentScreen);
        int before = MainMidlet.session.amount;

        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> t.leaving && t.rightCommand == t.resumeButton));
        int seat = seatOf(MainMidlet.session.id);
        assertEquals(3, t.chatQueues[seat].size());
        assertEquals(1, faceUp(t, seat));

        // test2 got the same result; from it, our three cards, place and gain.
        DataInputStream result = o.await(51, 5000).in();
        result.skipBytes(2);
        byte[] mine = new byte[3];
        result.readFully(mine);
        byte place = result.readByte();
        int gain = result.readInt();
        for (int k = 0; k < 3; k++) {
            assertEquals(mine[k], ((Card2) t.chatQueues[seat].elementAt(k)).value);
        }

        Emulator.key(-5); // the second card
        assertTrue(Emulator.until(2000, () -> faceUp(t, seat) == 2));
        assertEquals(before, MainMidlet.session.amount);
        Emulator.key(-5); // the third card: places and money
        assertTrue(Emulator.until(2000, () -> faceUp(t, seat) == 3 && t.rightCommand == t.continueButton));
        assertEquals(place, ((byte[]) MmGameSteps.get(t, "cardIndexes"))[seat]);
        assertTrue(gain != 0);
        assertEquals(before + gain, MainMidlet.session.amount);
        assertEquals(before + gain, MmGameSteps.me().amount);
        o.close();
    }

    private static int seatOf(int id) {
        for (int k = 0; k < TableScreen.players.size(); k++) {
            if (((PlayerInfo2) TableScreen.players.elementAt(k)).id == id) {
                return k;
            }
        }
        return -1;
    }

    private static int faceUp(GameBoardScreen t, int seat) {
        int n = 0;
        for (int k = 0; k < t.chatQueues[seat].size(); k++) {
            n += ((Card2) t.chatQueues[seat].elementAt(k)).state;
        }
        return n;
    }
}
