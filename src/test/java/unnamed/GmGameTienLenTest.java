package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * GameMidlet's Tiến lên (mode 3) at CardTableScreen against the stand-in server. Alone the owner may not start, so he
 * invites the stand-in's house player, who sits down ready and passes each turn. 13 cards are dealt, a selection that
 * makes no hand is not offered for play, legal singles are played through PacketHandler2 until the hand is empty, and
 * the hand ends with each player's place and the bet won shown. sitAtTable is shared by the other GmGame tests.
 */
public class GmGameTienLenTest {

    /** Logs in as test1 and sits at the first table of the first room of the game at the given place in the lobby's list. */
    static void sitAtTable(int game) throws Exception {
        GmSteps.startAndLogin();
        GmSteps.enterFirstTable(game);
        GameScreen table = (GameScreen) GameCanvas.currentScreen;
        // Alone, the owner may not start ("Đối thủ chưa sẵn sàng"): he finds the stand-in's house player and invites him.
        Emulator.key(-5);
        assertTrue("not ready", Emulator.until(5000, () -> GameCanvas.modal == GameCanvas.okDialog
                && String.join(" ", GameCanvas.okDialog.lines).contains("sẵn sàng")));
        Emulator.key(-5);
        Emulator.key(-6);
        assertTrue("table menu", Emulator.until(5000, () -> GameCanvas.loadingScreen.active));
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-5);
        assertTrue("players to invite", Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.modal == null && GmSteps.friendNames().contains("nhacai")));
        Emulator.key(-6);
        assertTrue("house ready", Emulator.until(10000, () -> opponent() != null && opponent().ready));
        // close "Đã gửi lời mời", then the list
        for (int i = 0; i < 4 && (GameCanvas.modal != null || GameCanvas.currentScreen != table); i++) {
            Emulator.key(GameCanvas.modal != null ? -5 : -7);
        }
        assertTrue("back at the table: " + GmSteps.okText(), GameCanvas.modal == null && GameCanvas.currentScreen == table);
    }

    static int seatOf(Player p) {
        return GameScreen.players.indexOf(p);
    }

    static Player opponent() {
        for (int i = 0; i < GameScreen.players.size(); i++) {
            Player p = (Player) GameScreen.players.elementAt(i);
            if (p.id != -1 && p.id != GameMidlet.player.id) {
                return p;
            }
        }
        return null;
    }

    static Player me() {
        for (int i = 0; i < GameScreen.players.size(); i++) {
            Player p = (Player) GameScreen.players.elementAt(i);
            if (p.id == GameMidlet.player.id) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void handIsDealtPlayedOutAndEnds() throws Exception {
        sitAtTable(0);
        CardTableScreen table = CardTableScreen.instance7;
        assertSame(table, GameCanvas.currentScreen);
        assertSame(table.startCommand, table.midSlot);
        // a card key before the deal, with no hand yet, does nothing: the hand can still be started, cursor unmoved
        Emulator.key(-4);
        // A dealt hand that wins at once ends before any play: start again until an ordinary hand is dealt.
        do {
            Emulator.key(-5);
            assertTrue(Emulator.until(10000, () -> table.started && me().cards != null && me().cards.size() == 13));
        } while (CardRules.checkSpecialHand(me().cards, true) && Emulator.until(10000, () -> table.leaving)
                && continueAfterHand(table));
        Vector cards = me().cards;
        assertEquals(2, table.extraY);
        int gold = GameMidlet.player.group;
        // the holder of the lowest card opens; when that is the house player, he passes
        assertTrue(Emulator.until(5000, () -> table.extraX == GameMidlet.player.id));
        byte lowest = ((Card) cards.elementAt(0)).value;
        byte highest = ((Card) cards.elementAt(12)).value;
        assertTrue(lowest / 4 != highest / 4);

        // the lowest and the highest card make no hand: "Đánh" is not offered and fire plays nothing
        Emulator.key(-3);
        Emulator.key(-3);
        Emulator.key(-1);
        Emulator.key(-3);
        Emulator.key(-1);
        assertEquals(2, me().getSelectedCards().length);
        assertTrue(Emulator.until(2000, () -> table.midSlot == null));
        assertSame(table.passCommand, table.rightSlot);
        Emulator.key(-5);
        Emulator.pause(500);
        assertEquals(13, cards.size());

        // the lowest alone is a legal single (it holds the 3 of spades when the opener has it)
        Emulator.key(-1);
        Emulator.key(-4);
        assertEquals(1, me().getSelectedCards().length);
        assertTrue(Emulator.until(2000, () -> table.midSlot == table.playCommand));
        for (int left = 12; left >= 0; left--) {
            final int n = left;
            Emulator.key(-5);
            // the card leaves the hand only when the stand-in passes the move back
            assertTrue(Emulator.until(5000, () -> cards.size() == n));
            if (n > 0) {
                assertTrue(Emulator.until(5000, () -> table.extraX == GameMidlet.player.id));
                Emulator.key(-1);
                assertTrue(Emulator.until(2000, () -> table.midSlot == table.playCommand));
            }
        }
        // the hand ends: first place and the house player's bet won, "Tiếp tục" offered
        assertTrue(Emulator.until(5000, () -> table.leaving && me().starCount == 0 && opponent().starCount == 1));
        assertEquals(gold + table.bet, GameMidlet.player.group);
        assertTrue(Emulator.until(2000, () -> table.midSlot == table.continueCommand));
    }

    private static boolean continueAfterHand(CardTableScreen table) throws Exception {
        Emulator.key(-5);
        return Emulator.until(5000, () -> !table.started || table.midSlot == table.startCommand);
    }
}
