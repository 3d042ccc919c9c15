package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Phỏm at PlayScreen against test2: nine cards each; test1 (the owner) discards first, then each turn draws ("Bốc")
 * or takes test2's discard into a meld ("Ăn", offered only when the card makes a meld with the hand) and discards
 * ("Đánh"), until both have discarded four times; the places and money are shown.
 */
public class MmGamePhomTest {

    private final List<Integer> oppHand = java.util.Collections.synchronizedList(new ArrayList<Integer>());
    private boolean took;
    private boolean refusedTake;

    @Test
    public void handsArePlayedToTheirFourthDiscard() throws Exception {
        Peer o = MmGameSteps.sitDown(1, 7);
        PlayScreen t = PlayScreen.instance;
        assertSame(t, Dialogs.currentScreen);
        int own = TableScreen.indexOfPlayer(MainMidlet.session.id);
        // The stand-in shuffles from a fixed seed, so every run is dealt the same hands, one where a discard to take
        // comes in the first hand.
        java.lang.reflect.Field random = gameserver.GameServer.class.getDeclaredField("random");
        random.setAccessible(true);
        ((java.util.Random) random.get(Emulator.server)).setSeed(1);
        startOpponent(o, t);

        // test2 lets "Ăn" be refused first, then gives a card that makes a meld when it holds one; when it held none,
        // another hand is dealt.
        for (int hands = 0; !took; hands++) {
            assertTrue("a discard to take came within three hands", hands < 3);
            if (hands > 0) {
                Emulator.key(-5); // Tiếp tục
                o.sendAtTable(16, 1);
                assertTrue(Emulator.until(10000, () -> MmGameSteps.seated(o.id).active && t.rightCommand == t.startButton));
            }
            int before = MainMidlet.session.amount;
            Emulator.key(-5); // Bắt đầu
            assertTrue(Emulator.until(10000, () -> (Boolean) get(t, "playing") && hand(t).size() == 9
                    && t.rightCommand == get(t, "discardCommand")));
            int turns = 0;
            while ((Boolean) get(t, "playing")) {
                assertTrue(Emulator.until(10000, () -> !(Boolean) get(t, "playing")
                        || t.rightCommand == get(t, "drawCommand") || t.rightCommand == get(t, "discardCommand")));
                if (!(Boolean) get(t, "playing")) {
                    break;
                }
                if (t.rightCommand == get(t, "drawCommand")) {
                    int size = hand(t).size();
                    byte discard = lastDiscard(t);
                    if (meldWith(t, discard) != null) {
                        // test2's discard makes a meld with our cards: "Ăn" is offered (the screen sets "Bốc" just
                        // before it) and takes it into a meld.
                        assertTrue(PlayScreen.isMeld(withCard(meldWith(t, discard), discard)));
                        assertTrue(Emulator.until(2000, () -> t.middleCommand == get(t, "takeCommand")));
                        Emulator.key(-7);
                        assertTrue(Emulator.until(5000, () -> hand(t).size() == size + 1));
                        assertTrue(((Vector) ((Vector[]) get(t, "melds"))[own]).size() > 0);
                        took = true;
                    } else {
                        // No meld with it: "Ăn" is not offered, only "Bốc".
                        assertTrue(t.middleCommand != get(t, "takeCommand"));
                        refusedTake = true;
                        Emulator.key(-5); // Bốc
                        assertTrue(Emulator.until(5000, () -> hand(t).size() == size + 1));
                    }
                    assertTrue(Emulator.until(5000, () -> t.rightCommand == get(t, "discardCommand")));
                }
                int size = hand(t).size();
                cursorTo(t, discardIndex(t));
                byte card = ((Card2) hand(t).elementAt((Integer) get(t, "cursor"))).value;
                Emulator.key(-5); // Đánh
                assertTrue(Emulator.until(5000, () -> hand(t).size() == size - 1 || !(Boolean) get(t, "playing")));
                Vector mine = ((Vector[]) get(t, "discards"))[own];
                assertTrue(!(Boolean) get(t, "playing") || ((Card2) mine.lastElement()).value == card);
                turns++;
            }
            // The hand ends when both have discarded four times: places and money are shown.
            assertEquals(4, turns);
            assertTrue(Emulator.until(5000, () -> t.rightCommand == t.continueButton && t.leaving));
            assertTrue(before != MainMidlet.session.amount);
            assertEquals(MainMidlet.session.amount, MmGameSteps.me().amount);
            assertEquals(100000, MmGameSteps.me().amount + MmGameSteps.seated(o.id).amount);
        }
        assertTrue(refusedTake);
        o.close();
    }

    /** A card to discard that keeps two cards a card test2 holds would make a meld with. */
    private int discardIndex(PlayScreen t) throws Exception {
        Vector h = hand(t);
        List<Integer> his;
        synchronized (oppHand) {
            his = new ArrayList<Integer>(oppHand);
        }
        for (int a = 0; a < h.size(); a++) {
            for (int b = a + 1; b < h.size(); b++) {
                for (int c : his) {
                    if (PlayScreen.isMeld(new int[] {((Card2) h.elementAt(a)).value, ((Card2) h.elementAt(b)).value, c})) {
                        return a == 0 ? (b == 1 ? 2 : 1) : 0;
                    }
                }
            }
        }
        return 0;
    }

    private static void cursorTo(PlayScreen t, int index) throws Exception {
        while ((Integer) get(t, "cursor") != index) {
            Emulator.key((Integer) get(t, "cursor") < index ? -4 : -3);
        }
    }

    private static Object get(Object o, String name) throws Exception {
        return MmGameSteps.get(o, name);
    }

    private static boolean hasCard(Vector cards, byte value) {
        for (int k = 0; k < cards.size(); k++) {
            if (((Card2) cards.elementAt(k)).value == value) {
                return true;
            }
        }
        return false;
    }

    private static Vector hand(PlayScreen t) throws Exception {
        return (Vector) get(t, "hand");
    }

    private static byte lastDiscard(PlayScreen t) throws Exception {
        java.lang.reflect.Method m = PlayScreen.class.getDeclaredMethod("lastDiscard");
        m.setAccessible(true);
        return (Byte) m.invoke(t);
    }

    private static int[] meldWith(PlayScreen t, int card) throws Exception {
        java.lang.reflect.Method m = PlayScreen.class.getDeclaredMethod("meldWith", int.class);
        m.setAccessible(true);
        return (int[]) m.invoke(t, card);
    }

    private static int[] withCard(int[] cards, int card) {
        int[] all = java.util.Arrays.copyOf(cards, cards.length + 1);
        all[cards.length] = card;
        return all;
    }

    /**
     * test2: on its turn it draws, then discards: its first discard makes no meld with our hand; after that, once a
     * hand, one that does when it holds one, else its first card.
     */
    private void startOpponent(Peer o, PlayScreen t) {
        Thread bot = new Thread(() -> {
            try {
                boolean gave = false;
                boolean first = true;
                while (true) {
                    Peer.Message m = o.next(30000);
                    if (m == null) {
                        return;
                    }
                    DataInputStream in = m.in();
                    in.skipBytes(2);
                    int next;
                    if (m.type == 20) {
                        oppHand.clear();
                        gave = false;
                        in.readByte();
                        for (int k = 0; k < 9; k++) {
                            oppHand.add((int) in.readByte());
                        }
                        next = in.readInt();
                    } else if (m.type == 21) {
                        in.readInt();
                        next = in.readInt();
                        byte ours = in.readByte();
                        // test1's client takes its discard out of its hand when the stand-in passes it on.
                        Emulator.until(2000, () -> !hasCard(hand(t), ours));
                    } else {
                        continue;
                    }
                    if (next != o.id) {
                        continue;
                    }
                    o.sendAtTable(63);
                    Peer.Message drawn = o.await(63, 5000);
                    oppHand.add((int) drawn.body[2]);
                    int give = oppHand.get(0);
                    for (int c : oppHand) {
                        boolean melds = meldWith(t, c) != null;
                        if (first ? !melds : !gave && melds) {
                            give = c;
                            gave |= melds;
                            break;
                        }
                    }
                    first = false;
                    oppHand.remove((Integer) give);
                    o.sendAtTable(21, give);
                }
            } catch (Exception e) {
                // the test ends
            }
        }, "phom-opponent");
        bot.setDaemon(true);
        bot.start();
    }
}
