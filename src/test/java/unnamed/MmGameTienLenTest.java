package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Tiến lên at CardTableScreen2 against test2: the deal, a selection CardRules2 gives no type (no "Đánh"), a card too
 * low for the table refused, legal plays and passes through the stand-in, and the hand played out to its places.
 */
public class MmGameTienLenTest {

    private final List<Integer> oppHand = Collections.synchronizedList(new ArrayList<Integer>());
    private volatile int plays;

    @Test
    public void handIsPlayedOutByTheRules() throws Exception {
        Peer o = MmGameSteps.sitDown(0, 3);
        CardTableScreen2 t = CardTableScreen2.instance;
        assertSame(t, Dialogs.currentScreen);
        startOpponent(o);
        // a card key before the deal, with no hand yet, does nothing: the hand can still be started, cursor unmoved
        Emulator.key(-4);

        while (true) {
            java.util.Vector<?> old = MmGameSteps.me().cards;
            Emulator.key(-5); // Bắt đầu (the middle soft key runs rightCommand, the right one middleCommand)
            assertTrue(Emulator.until(10000, () -> MmGameSteps.me().cards != old && MmGameSteps.me().cards.size() == 13));
            if (!CardRules2.isValidPlay(MmGameSteps.me().cards, t.active)) {
                break;
            }
            // Dealt a hand that wins outright (tới trắng): the client claims it and the stand-in ends the hand.
            assertTrue(Emulator.until(10000, () -> t.leaving && MmGameSteps.me().rank == 0));
            Emulator.key(-5); // Tiếp tục
            o.sendAtTable(16, 1);
            assertTrue(Emulator.until(10000, () -> MmGameSteps.seated(o.id).active && t.rightCommand == t.startButton));
        }
        PlayerInfo2 me = MmGameSteps.me();
        assertEquals(2, (int) (Integer) MmGameSteps.get(t, "offsetY"));
        int myId = me.id;
        assertTrue(Emulator.until(10000, () -> turn(t) == myId));

        // The lowest card and the highest: two ranks that make no hand, so no "Đánh" is offered and nothing is sent.
        cursorTo(t, 0);
        Emulator.key(-1);
        cursorTo(t, 12);
        Emulator.key(-1);
        assertEquals(-1, CardRules2.typeOf(me.getSelectedCards()));
        assertTrue(Emulator.until(2000, () -> t.rightCommand == null));
        Emulator.key(-5); // the middle soft key has nothing to run
        Emulator.pause(500);
        assertEquals(13, me.cards.size());
        // Only the lowest card (the 3 of spades when dealt to us): a single, "Đánh" plays it.
        Emulator.key(-1);
        assertTrue(Emulator.until(2000, () -> t.rightCommand == t.fightButton));
        byte lowest = ((Card2) me.cards.elementAt(0)).value;
        Emulator.key(-5); // Đánh
        assertTrue(Emulator.until(5000, () -> me.cards.size() == 12));
        assertFalse(hasCard(me, lowest));

        // test2 answers with its highest card once: our lowest card is refused and we pass; then test2 leads with its
        // lowest card each round, and we beat it with our lowest card that does (or pass) until a hand is empty.
        boolean refused = false;
        while (!t.leaving && !me.cards.isEmpty()) {
            assertTrue(Emulator.until(15000, () -> t.leaving || turn(t) == myId));
            if (t.leaving) {
                break;
            }
            byte[] onTable = (byte[]) MmGameSteps.get(t, "playedValues");
            int size = me.cards.size();
            if (onTable.length == 0) {
                play(t, 0);
            } else {
                if (!refused) {
                    byte low = ((Card2) me.cards.elementAt(0)).value;
                    assertTrue("our lowest card is below test2's highest", low < onTable[0]);
                    play(t, 0);
                    assertTrue(Emulator.until(3000, () -> MmGameSteps.tipShown("Không cùng loại")));
                    Emulator.pause(300);
                    assertEquals(size, me.cards.size());
                    Emulator.key(-1); // unselect it
                }
                int beat = -1;
                for (int k = me.cards.size() - 1; k >= 0; k--) {
                    byte[] one = {((Card2) me.cards.elementAt(k)).value};
                    if (CardRules2.canBeat(one, (byte) 0, onTable, CardRules2.typeOf(onTable))) {
                        beat = k;
                    }
                }
                if (beat >= 0 && refused) {
                    play(t, beat);
                } else {
                    Emulator.key(-7); // Bỏ lượt, once confirmed
                    assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.dialog
                            && String.join(" ", Dialogs.dialog.lines).contains("bỏ lượt")));
                    Emulator.key(-5);
                    refused = true;
                }
            }
            // Our play or pass came back from the stand-in: the cards on the table changed.
            assertTrue(Emulator.until(5000, () -> t.leaving || MmGameSteps.get(t, "playedValues") != onTable));
        }
        assertTrue(refused);
        assertTrue(Emulator.until(10000, () -> t.leaving));
        PlayerInfo2 him = MmGameSteps.seated(o.id);
        assertEquals(me.cards.isEmpty() ? 0 : 1, me.rank);
        assertEquals(me.cards.isEmpty() ? 1 : 0, him.rank);
        assertEquals(MainMidlet.session.amount, me.amount);
        assertTrue(plays > 0);
        o.close();
    }

    private static int turn(CardTableScreen2 t) throws Exception {
        return (Integer) MmGameSteps.get(t, "offsetX");
    }

    private static boolean hasCard(PlayerInfo2 p, byte value) {
        for (int k = 0; k < p.cards.size(); k++) {
            if (((Card2) p.cards.elementAt(k)).value == value) {
                return true;
            }
        }
        return false;
    }

    private static void cursorTo(CardTableScreen2 t, int index) throws Exception {
        while ((Integer) MmGameSteps.get(t, "offsetY") != index) {
            Emulator.key(-4);
        }
    }

    /** Selects the card at the index alone and presses "Đánh". */
    private static void play(CardTableScreen2 t, int index) throws Exception {
        cursorTo(t, index);
        Emulator.key(-1);
        assertTrue(Emulator.until(2000, () -> t.rightCommand == t.fightButton));
        Emulator.key(-5); // Đánh
    }

    /** test2: opens with its lowest card, answers our first play with its highest card when it beats it, else passes. */
    private void startOpponent(Peer o) {
        Thread bot = new Thread(() -> {
            try {
                boolean answered = false;
                int lastOnTable = -1;
                while (true) {
                    Peer.Message m = o.next(30000);
                    if (m == null) {
                        return;
                    }
                    DataInputStream in = m.in();
                    in.readByte();
                    in.readByte();
                    int next;
                    if (m.type == 20) {
                        oppHand.clear();
                        answered = false;
                        in.readByte();
                        for (int k = 0; k < 13; k++) {
                            oppHand.add((int) in.readByte());
                        }
                        Collections.sort(oppHand);
                        next = in.readInt();
                        lastOnTable = -1;
                    } else if (m.type == 21) {
                        int who = in.readInt();
                        int n = in.readByte();
                        int card = -1;
                        for (int k = 0; k < n; k++) {
                            card = in.readByte();
                            oppHand.remove((Integer) card);
                        }
                        if (who != o.id) {
                            plays++;
                        }
                        lastOnTable = card;
                        next = in.readInt();
                    } else if (m.type == 49) {
                        in.readInt();
                        next = in.readInt();
                        if (in.readBoolean()) {
                            lastOnTable = -1;
                        }
                    } else {
                        continue;
                    }
                    if (next != o.id) {
                        continue;
                    }
                    int high = oppHand.get(oppHand.size() - 1);
                    if (lastOnTable < 0) {
                        o.sendAtTable(21, 1, oppHand.get(0));
                    } else if (!answered && high > lastOnTable) {
                        answered = true;
                        o.sendAtTable(21, 1, high);
                    } else {
                        o.sendAtTable(49);
                    }
                }
            } catch (Exception e) {
                // the test ends
            }
        }, "tien-len-opponent");
        bot.setDaemon(true);
        bot.start();
    }
}
