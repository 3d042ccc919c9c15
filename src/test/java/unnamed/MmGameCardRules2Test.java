package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Tiến lên's rules in CardRules2, as CardTableScreen2 uses them: the type of a selection, whether it beats the cards
 * on the table, and the dealt hands that win outright (tới trắng). Card value = rank * 4 + suit, rank 0 = "3" up to
 * 12 = "Heo" (2), suit 0 spades up to 3 hearts.
 */
public class MmGameCardRules2Test {

    private static final byte SINGLE = 0, STRAIGHT = 1, PAIR = 2, TRIPLE = 3, THREE_PAIRS = 4, FOUR_PAIRS = 5, FOUR = 6;

    private static byte c(int rank, int suit) {
        return (byte) (rank * 4 + suit);
    }

    private static byte[] cards(int... rankSuit) {
        byte[] a = new byte[rankSuit.length / 2];
        for (int k = 0; k < a.length; k++) {
            a[k] = c(rankSuit[2 * k], rankSuit[2 * k + 1]);
        }
        CardRules2.sort(a);
        return a;
    }

    /** Pairs of consecutive ranks from the given rank: 3 pairs -> 3,3,4,4,5,5. */
    private static byte[] pairs(int from, int n) {
        byte[] a = new byte[2 * n];
        for (int k = 0; k < n; k++) {
            a[2 * k] = c(from + k, 0);
            a[2 * k + 1] = c(from + k, 1);
        }
        return a;
    }

    private static boolean beats(byte[] high, byte[] low) {
        return CardRules2.canBeat(high, CardRules2.typeOf(high), low, CardRules2.typeOf(low));
    }

    @Test
    public void selectionsHaveTheirTypeOrNone() {
        assertEquals(SINGLE, CardRules2.typeOf(cards(5, 2)));
        assertEquals(PAIR, CardRules2.typeOf(cards(5, 2, 5, 3)));
        assertEquals(-1, CardRules2.typeOf(cards(5, 2, 6, 3)));
        assertEquals(TRIPLE, CardRules2.typeOf(cards(7, 0, 7, 1, 7, 3)));
        assertEquals(FOUR, CardRules2.typeOf(cards(7, 0, 7, 1, 7, 2, 7, 3)));
        assertEquals(STRAIGHT, CardRules2.typeOf(cards(3, 0, 4, 2, 5, 1)));
        assertEquals(STRAIGHT, CardRules2.typeOf(cards(7, 0, 8, 0, 9, 1, 10, 3, 11, 2)));
        // A straight may not run into Heo, nor skip a rank.
        assertEquals(-1, CardRules2.typeOf(cards(10, 0, 11, 1, 12, 2)));
        assertEquals(-1, CardRules2.typeOf(cards(3, 0, 4, 2, 6, 1)));
        assertEquals(THREE_PAIRS, CardRules2.typeOf(pairs(2, 3)));
        assertEquals(FOUR_PAIRS, CardRules2.typeOf(pairs(2, 4)));
        // Three pairs that are not consecutive are nothing.
        assertEquals(-1, CardRules2.typeOf(cards(2, 0, 2, 1, 3, 0, 3, 1, 5, 0, 5, 1)));
    }

    @Test
    public void aPlayMustBeatTheTableWithTheSameKindOrChopAHeo() {
        // An empty table takes any hand that has a type.
        assertTrue(CardRules2.canBeat(cards(0, 0), SINGLE, new byte[0], (byte) -1));
        assertTrue(CardRules2.canBeat(pairs(2, 3), THREE_PAIRS, new byte[0], (byte) -1));
        // Singles compare whole values: the same rank in a higher suit wins.
        assertTrue(beats(cards(5, 3), cards(5, 2)));
        assertFalse(beats(cards(5, 1), cards(5, 2)));
        assertFalse(beats(cards(4, 3), cards(5, 0)));
        // Another kind is refused.
        assertFalse(beats(cards(9, 0, 9, 1), cards(5, 2)));
        assertFalse(beats(cards(9, 0), cards(5, 2, 5, 3)));
        // Pairs and triples by their highest card.
        assertTrue(beats(cards(6, 0, 6, 3), cards(6, 1, 6, 2)));
        assertFalse(beats(cards(6, 0, 6, 1), cards(6, 2, 6, 3)));
        assertTrue(beats(cards(8, 0, 8, 1, 8, 2), cards(7, 0, 7, 1, 7, 3)));
        // Straights: the same length and a higher top card.
        assertTrue(beats(cards(4, 0, 5, 0, 6, 1), cards(3, 0, 4, 2, 5, 3)));
        assertFalse(beats(cards(4, 0, 5, 0, 6, 1, 7, 0), cards(3, 0, 4, 2, 5, 3)));
        assertFalse(beats(cards(3, 0, 4, 0, 5, 1), cards(3, 1, 4, 2, 5, 3)));
        // A Heo is chopped by three or four pairs in a row or four of a kind; a pair of Heo only by the last two.
        byte[] heo = cards(12, 0);
        assertTrue(beats(pairs(2, 3), heo));
        assertTrue(beats(pairs(2, 4), heo));
        assertTrue(beats(cards(1, 0, 1, 1, 1, 2, 1, 3), heo));
        byte[] twoHeo = cards(12, 0, 12, 1);
        assertFalse(beats(pairs(2, 3), twoHeo));
        assertTrue(beats(pairs(2, 4), twoHeo));
        assertTrue(beats(cards(1, 0, 1, 1, 1, 2, 1, 3), twoHeo));
        // Three pairs fall to higher three pairs, four of a kind or four pairs; four of a kind to a higher one or four pairs.
        assertTrue(beats(pairs(3, 3), pairs(2, 3)));
        assertFalse(beats(pairs(1, 3), pairs(2, 3)));
        assertTrue(beats(cards(0, 0, 0, 1, 0, 2, 0, 3), pairs(2, 3)));
        assertTrue(beats(cards(9, 0, 9, 1, 9, 2, 9, 3), cards(8, 0, 8, 1, 8, 2, 8, 3)));
        assertFalse(beats(cards(7, 0, 7, 1, 7, 2, 7, 3), cards(8, 0, 8, 1, 8, 2, 8, 3)));
        assertTrue(beats(pairs(0, 4), cards(8, 0, 8, 1, 8, 2, 8, 3)));
        assertTrue(beats(pairs(3, 4), pairs(2, 4)));
        assertFalse(beats(cards(9, 0, 9, 1, 9, 2, 9, 3), pairs(2, 4)));
    }

    private static boolean winsOutright(boolean first, int... rankSuit) {
        byte[] a = cards(rankSuit);
        Vector v = new Vector();
        for (byte b : a) {
            v.addElement(new Card2(b));
        }
        return CardRules2.isValidPlay(v, first);
    }

    @Test
    public void dealtHandsThatWinOutright() {
        // Four Heo.
        assertTrue(winsOutright(false, 12, 0, 12, 1, 12, 2, 12, 3, 0, 0, 1, 1, 2, 2, 4, 0, 5, 1, 7, 2, 8, 3, 9, 0, 10, 1));
        // Four 3s count only in the first hand.
        int[] four3 = {0, 0, 0, 1, 0, 2, 0, 3, 2, 0, 3, 1, 5, 2, 6, 3, 8, 0, 9, 1, 10, 2, 11, 3, 12, 0};
        assertTrue(winsOutright(true, four3));
        assertFalse(winsOutright(false, four3));
        // A dragon: every rank from 3 to A.
        assertTrue(winsOutright(false, 0, 0, 1, 1, 2, 2, 3, 3, 4, 0, 5, 1, 6, 2, 7, 3, 8, 0, 9, 1, 10, 2, 11, 3, 12, 0));
        // Six pairs.
        assertTrue(winsOutright(false, 0, 0, 0, 1, 2, 0, 2, 1, 4, 0, 4, 1, 6, 0, 6, 1, 8, 0, 8, 1, 10, 0, 10, 1, 12, 3));
        // Five pairs in a row.
        assertTrue(winsOutright(false, 1, 0, 1, 1, 2, 0, 2, 1, 3, 0, 3, 1, 4, 0, 4, 1, 5, 0, 5, 1, 8, 0, 10, 1, 12, 3));
        // Four pairs in a row, a dragon short of one rank, five pairs: an ordinary hand.
        assertFalse(winsOutright(false, 1, 0, 1, 1, 2, 0, 2, 1, 3, 0, 3, 1, 4, 0, 4, 1, 6, 0, 8, 1, 10, 0, 11, 1, 12, 3));
        assertFalse(winsOutright(false, 0, 0, 1, 1, 2, 2, 3, 3, 4, 0, 5, 1, 6, 2, 7, 3, 8, 0, 9, 1, 10, 2, 12, 3, 12, 0));
        assertFalse(winsOutright(false, 0, 0, 0, 1, 2, 0, 2, 1, 4, 0, 4, 1, 6, 0, 6, 1, 8, 0, 8, 1, 10, 0, 11, 1, 12, 3));
    }
}
