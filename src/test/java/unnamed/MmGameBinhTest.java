package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * Binh at CardSelectScreen against test2: 13 cards dealt, two picked and swapped ("Đổi"), a third pick refused, the
 * hand sent as arranged ("Xong") and the stand-in's comparison of both hands shown.
 */
public class MmGameBinhTest {

    @Test
    public void handIsArrangedSentAndCompared() throws Exception {
        Peer o = MmGameSteps.sitDown(2, 2);
        CardSelectScreen t = CardSelectScreen.instance;
        assertSame(t, Dialogs.currentScreen);

        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> t.waitList != null && t.waitList.size() == 13
                && t.middleCommand == t.fightButton));
        assertEquals("Xong", t.middleCommand.label);
        // test2 sends its hand as dealt.
        DataInputStream dealt = o.await(20, 5000).in();
        dealt.skipBytes(3);
        byte[] his = new byte[13];
        dealt.readFully(his);
        o.sendAtTable(21, w -> w.write(his));

        // The dealt cards fly up into place; a card that lands drops its selection.
        assertTrue(Emulator.until(5000, () -> landed(t)));
        byte first = card(t, 0);
        byte second = card(t, 1);
        Emulator.key(-1);
        Emulator.key(-4);
        Emulator.key(-1);
        assertTrue(Emulator.until(2000, () -> t.rightCommand == MmGameSteps.get(t, "swapButton")));
        // A third card: only two can be picked.
        Emulator.key(-4);
        Emulator.key(-1);
        assertTrue(Emulator.until(2000, () -> Dialogs.overlay == Dialogs.dialog
                && String.join(" ", Dialogs.dialog.lines).contains("chỉ có thể chọn được 2 lá")));
        Emulator.key(-5);
        assertTrue(Emulator.until(2000, () -> Dialogs.overlay == null));
        assertEquals(2, t.countActivePlayers());
        Emulator.key(-5); // Đổi
        assertTrue(Emulator.until(2000, () -> card(t, 0) == second && card(t, 1) == first));
        byte[] arranged = new byte[13];
        for (int k = 0; k < 13; k++) {
            arranged[k] = card(t, k);
        }

        Emulator.key(-7); // Xong
        assertTrue(Emulator.until(10000, () -> t.leaving && t.rightCommand == t.resumeButton));
        // Both hands went to the stand-in, which compared them and sent each one back as arranged.
        DataInputStream result = o.await(51, 5000).in();
        result.skipBytes(2);
        assertEquals(false, result.readBoolean());
        result.readBoolean();
        byte[] mine = new byte[13];
        result.readFully(mine);
        assertArrayEquals(arranged, mine);
        o.close();
    }

    private static boolean landed(CardSelectScreen t) {
        for (int k = 0; k < t.waitList.size(); k++) {
            Card2 c = (Card2) t.waitList.elementAt(k);
            if (c.x != c.targetX || c.y != c.targetY) {
                return false;
            }
        }
        return true;
    }

    private static byte card(CardSelectScreen t, int k) {
        return ((Card2) t.waitList.elementAt(k)).value;
    }
}
