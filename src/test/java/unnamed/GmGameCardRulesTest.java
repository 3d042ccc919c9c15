package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * GameMidlet's Tiến lên rules (CardRules): which selections make a hand, which hand beats which, and the
 * special hands that win at once. A card is rank * 4 + suit, rank 0 = "3" up to 12 = "2" (Heo), suit 0 = spades.
 */
public class GmGameCardRulesTest {

    private static byte c(int rank, int suit) {
        return (byte) (rank * 4 + suit);
    }

    private static byte[] cards(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /** A selection as the client sorts it before judging it. */
    private static byte[] sel(byte... values) {
        byte[] b = values.clone();
        CardRules.checkSelection(b);
        return b;
    }

    private static boolean beats(byte[] mine, byte[] table) {
        return CardRules.canBeat(mine, CardRules.typeOf(mine), table, CardRules.typeOf(table));
    }

    @Test
    public void selectionsAreSortedAndNamed() {
        assertArrayEquals(cards(0, 5, 22, 51), sel((byte) 51, (byte) 22, (byte) 0, (byte) 5));
        assertEquals(0, CardRules.typeOf(sel(c(7, 2))));                                   // Cóc
        assertEquals(2, CardRules.typeOf(sel(c(4, 3), c(4, 0))));                          // Đôi
        assertEquals(3, CardRules.typeOf(sel(c(9, 1), c(9, 0), c(9, 3))));                 // Ba lá
        assertEquals(1, CardRules.typeOf(sel(c(5, 0), c(3, 2), c(4, 1))));                 // Sảnh 6-7-8
        assertEquals(1, CardRules.typeOf(sel(c(8, 0), c(9, 2), c(10, 1), c(11, 3))));      // Sảnh J-Q-K-A
        assertEquals(4, CardRules.typeOf(sel(c(2, 0), c(2, 1), c(3, 0), c(3, 3), c(4, 1), c(4, 2)))); // Ba đôi thông
        assertEquals(5, CardRules.typeOf(sel(c(2, 0), c(2, 1), c(3, 0), c(3, 3), c(4, 1), c(4, 2), c(5, 0), c(5, 1))));
        assertEquals(6, CardRules.typeOf(sel(c(6, 0), c(6, 1), c(6, 2), c(6, 3))));        // Tứ quý
        assertEquals("Ba đôi thông", CardRules.handNames[4]);
    }

    @Test
    public void illegalSelectionsMakeNoHand() {
        assertEquals(-1, CardRules.typeOf(sel(c(4, 0), c(5, 0))));                         // two ranks
        assertEquals(-1, CardRules.typeOf(sel(c(4, 0), c(4, 1), c(5, 0))));                // pair and a card
        assertEquals(-1, CardRules.typeOf(sel(c(3, 0), c(4, 1), c(6, 2))));                // run with a gap
        assertEquals(-1, CardRules.typeOf(sel(c(10, 0), c(11, 1), c(12, 2))));             // a run may not end in Heo
        assertEquals(-1, CardRules.typeOf(sel(c(2, 0), c(2, 1), c(3, 0), c(3, 3), c(5, 1), c(5, 2)))); // pairs not in a row
        assertEquals(-1, CardRules.typeOf(sel(c(2, 0), c(2, 1), c(2, 2), c(3, 3), c(4, 1), c(4, 2))));
    }

    @Test
    public void aHandBeatsOnlyTheSameKindHigher() {
        // singles: rank first, then suit within the rank
        assertTrue(beats(sel(c(5, 0)), sel(c(4, 3))));
        assertTrue(beats(sel(c(4, 3)), sel(c(4, 1))));
        assertFalse(beats(sel(c(4, 1)), sel(c(4, 3))));
        assertFalse(beats(sel(c(3, 0)), sel(c(4, 0))));
        // pairs on their higher card, runs of the same length on their top card
        assertTrue(beats(sel(c(6, 0), c(6, 3)), sel(c(6, 1), c(6, 2))));
        assertFalse(beats(sel(c(6, 0), c(6, 1)), sel(c(6, 2), c(6, 3))));
        assertTrue(beats(sel(c(4, 0), c(5, 0), c(6, 0)), sel(c(3, 3), c(4, 3), c(5, 3))));
        assertFalse(beats(sel(c(4, 0), c(5, 0), c(6, 0), c(7, 0)), sel(c(3, 3), c(4, 3), c(5, 3))));
        assertTrue(beats(sel(c(8, 0), c(8, 1), c(8, 2)), sel(c(7, 0), c(7, 1), c(7, 3))));
        // another kind never beats
        assertFalse(beats(sel(c(9, 0), c(9, 1)), sel(c(3, 0))));
        assertFalse(beats(sel(c(5, 0)), sel(c(3, 0), c(3, 1))));
        assertFalse(beats(sel(c(9, 0), c(9, 1), c(9, 2)), sel(c(3, 0), c(4, 0), c(5, 0))));
        // with nothing on the table any hand may open
        assertTrue(CardRules.canBeat(sel(c(2, 2), c(2, 3)), (byte) 2, new byte[0], (byte) -1));
    }

    @Test
    public void heoIsCutByPairRunsAndFourOfAKind() {
        byte[] heo = sel(c(12, 3));
        byte[] pairOfHeo = sel(c(12, 0), c(12, 1));
        byte[] threePairs = sel(c(2, 0), c(2, 1), c(3, 0), c(3, 3), c(4, 1), c(4, 2));
        byte[] fourPairs = sel(c(5, 0), c(5, 1), c(6, 0), c(6, 3), c(7, 1), c(7, 2), c(8, 0), c(8, 1));
        byte[] four = sel(c(1, 0), c(1, 1), c(1, 2), c(1, 3));
        assertTrue(beats(threePairs, heo));
        assertTrue(beats(four, heo));
        assertFalse(beats(sel(c(11, 3)), heo));
        assertFalse(beats(threePairs, pairOfHeo));
        assertTrue(beats(four, pairOfHeo));
        assertTrue(beats(fourPairs, pairOfHeo));
        assertTrue(beats(four, threePairs));
        assertTrue(beats(fourPairs, four));
        assertTrue(beats(sel(c(2, 0), c(2, 1), c(2, 2), c(2, 3)), four));
        assertFalse(beats(threePairs, four));
    }

    private static Vector<Card> hand(int... values) {
        byte[] b = cards(values);
        CardRules.checkSelection(b);
        Vector<Card> v = new Vector<Card>();
        for (byte x : b) {
            v.addElement(new Card(x));
        }
        return v;
    }

    @Test
    public void specialHandsWinAtOnce() {
        // four Heo, a dragon run 3..A, six pairs, five pairs in a row; four 3s only on the first hand
        assertTrue(CardRules.checkSpecialHand(hand(48, 49, 50, 51, 0, 5, 9, 14, 18, 22, 27, 31, 35), false));
        assertTrue(CardRules.checkSpecialHand(hand(0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40, 44, 1), false));
        assertTrue(CardRules.checkSpecialHand(hand(0, 1, 8, 9, 16, 17, 24, 25, 32, 33, 40, 41, 51), false));
        assertTrue(CardRules.checkSpecialHand(hand(0, 1, 4, 5, 8, 9, 12, 13, 16, 17, 30, 38, 51), false));
        byte[] fourThrees = {0, 1, 2, 3, 9, 14, 22, 27, 31, 38, 42, 46, 51};
        assertTrue(CardRules.checkSpecialHand(hand(toInts(fourThrees)), true));
        assertFalse(CardRules.checkSpecialHand(hand(toInts(fourThrees)), false));
        assertFalse(CardRules.checkSpecialHand(hand(0, 1, 4, 5, 8, 9, 12, 13, 20, 30, 38, 45, 51), false));
    }

    private static int[] toInts(byte[] b) {
        int[] r = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = b[i];
        }
        return r;
    }
}
