package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Phỏm's melds in PlayScreen, on which "Ăn" (take a discard into a meld), "Hạ" (lay melds down) and the sorting of
 * the hand rest. Card value = rank * 4 + suit, rank 0 = A up to 12 = K.
 */
public class MmGamePhomRulesTest {

    /** PlayScreen's class needs the device's fonts: the MIDlet runs, with no server. */
    @BeforeClass
    public static void device() throws Exception {
        Emulator.startOffline("unnamed.MainMidlet");
    }

    private static int c(int rank, int suit) {
        return rank * 4 + suit;
    }

    @Test
    public void aMeldIsThreeOfARankOrThreeRunningCardsOfASuit() {
        assertTrue(PlayScreen.isMeld(new int[] {c(6, 0), c(6, 2), c(6, 3)}));
        assertTrue(PlayScreen.isMeld(new int[] {c(6, 0), c(6, 1), c(6, 2), c(6, 3)}));
        assertTrue(PlayScreen.isMeld(new int[] {c(3, 1), c(5, 1), c(4, 1)}));
        assertTrue(PlayScreen.isMeld(new int[] {c(0, 2), c(1, 2), c(2, 2), c(3, 2), c(4, 2)}));
        // Two cards, a run in two suits, a run with a gap, a rank twice in a run: no meld.
        assertFalse(PlayScreen.isMeld(new int[] {c(6, 0), c(6, 2)}));
        assertFalse(PlayScreen.isMeld(new int[] {c(3, 1), c(4, 2), c(5, 1)}));
        assertFalse(PlayScreen.isMeld(new int[] {c(3, 1), c(4, 1), c(6, 1)}));
        assertFalse(PlayScreen.isMeld(new int[] {c(3, 1), c(4, 1), c(4, 1), c(5, 1)}));
        // K and A do not run on.
        assertFalse(PlayScreen.isMeld(new int[] {c(11, 0), c(12, 0), c(0, 0)}));
    }

    @Test
    public void theHandSplitsIntoDisjointMeldsCoveringMostCards() {
        // 7 of spades could join the three 7s or the run 5-6-7 of spades; taking it into the run covers six cards.
        int[] hand = {c(6, 1), c(6, 2), c(6, 3), c(4, 0), c(5, 0), c(6, 0), c(9, 2), c(12, 3)};
        int[] groups = PlayScreen.findMelds(hand);
        assertTrue(groups[0] != 0 && groups[0] == groups[1] && groups[1] == groups[2]);
        assertTrue(groups[3] != 0 && groups[3] == groups[4] && groups[4] == groups[5]);
        assertTrue(groups[0] != groups[3]);
        assertArrayEquals(new int[] {0, 0}, new int[] {groups[6], groups[7]});
        // No meld at all.
        assertArrayEquals(new int[4], PlayScreen.findMelds(new int[] {c(0, 0), c(2, 1), c(4, 2), c(6, 3)}));
    }
}
