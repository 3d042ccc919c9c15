package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.Test;

/** Binh at CardSelectScreen on a screen 176 pixels wide: the result shows the right seat's cards inside the screen. */
public class MmGameBinhSmallScreenTest {

    @Test
    public void rightSeatCardsStayOnScreen() throws Exception {
        Emulator.width = 176;
        Emulator.height = 208;
        Peer o = MmGameSteps.sitDown(2, 2);
        CardSelectScreen t = CardSelectScreen.instance;
        Emulator.key(-5); // Bắt đầu
        assertTrue(Emulator.until(10000, () -> t.waitList != null && t.waitList.size() == 13
                && t.middleCommand == t.fightButton));
        DataInputStream dealt = o.await(20, 5000).in();
        dealt.skipBytes(3);
        byte[] his = new byte[13];
        dealt.readFully(his);
        o.sendAtTable(21, w -> w.write(his));
        Emulator.key(-7); // Xong
        assertTrue(Emulator.until(10000, () -> t.leaving && t.rightCommand == t.resumeButton));

        // test2, the second player, sits at the right (side 3); his shown row lands inside the screen.
        assertEquals(3, TableScreen.seatSides[1]);
        Vector row = t.chatQueues[1];
        assertTrue(Emulator.until(5000, () -> row.size() == 5 && ((Card2) row.lastElement()).x == ((Card2) row.lastElement()).targetX));
        for (Object c : row) {
            // A narrow screen draws each card slotWidth * 3 / 4 wide, centred on its x.
            assertTrue(((Card2) c).targetX + TableScreen.slotWidth * 3 / 8 <= Dialogs.screenWidth);
        }
        o.close();
    }
}
