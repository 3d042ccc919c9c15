/*
 * Keeps the local player's view of a Phỏm table, turns server events into table state and soft
 * keys, and draws the table. Each on* handler updates the hand, the per-seat discard and meld
 * vectors, the face-down counts and the deck count; setTurn and endRound then recompute the turn
 * phase, and updateCommands picks the middle and right soft keys from it. Own moves go from
 * TableCommand to runCommand, which saves the phase and laid-down flag before sending so that
 * onCheck can restore them if the server refuses. Meld detection is a brute-force search:
 * candidates lists every subset of 3 to 8 cards that isMeld accepts, and findMelds picks the
 * disjoint subsets covering the most cards, keeping its best result in static fields that are
 * reset at the start of each call.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The Phỏm table. Cards are shown in A-to-K order (rank value / 4, 0 = A; suit value % 4). A meld
 * (phỏm) is three or more cards of one rank, or three or more running ranks of one suit. On his
 * turn a player draws ("Bốc", 63) or takes the last discard into a meld ("Ăn", 64), then discards
 * ("Đánh", 21); with his fourth discard he lays his melds down ("Hạ", 65) and may add cards to the
 * melds on the table ("Gửi", 67). PhomPacketHandler calls the on* methods in the order the server
 * writes them; piles and melds are kept by index in players.
 */
final class TableController extends GameScreen {
    public static TableController instance;

    /**
     * Indexed by value / 4, so values 0 to 3 name A and 48 to 51 name K.
     */
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};

    /** The local player's cards. */
    private Vector hand = new Vector();
    /** Discarded cards of each player. */
    private Vector[] discards = new Vector[4];
    /** Taken and laid-down cards of each player; -1 values separate melds. */
    private Vector[] melds = new Vector[4];
    /** Face-down cards each other player holds. */
    private int[] handCounts = new int[4];
    /**
     * Index into hand of the raised card; removeFromHand and handleInput keep it between 0 and
     * hand.size() - 1, and it is 0 when the hand is empty.
     */
    private int cursor;
    private int deckCount;
    /**
     * Seat whose discard pile ends with the card that can be taken; lastDiscard returns -1 while
     * this is -1.
     */
    private int lastDiscarder = -1;
    /** 0 not our turn, 1 draw or take, 2 discard. */
    private int phase;
    /** The phase a command was sent from, restored when the server refuses it. */
    private int sentPhase;
    /** The laid-down flag a command was sent with, restored when the server refuses it. */
    private boolean sentLaidDown;
    /** The cards of our last "Gửi", which leave the hand once the server accepts them. */
    private int[] sent = new int[0];
    /**
     * Set in runCommand case 3 as soon as the lay-down is sent, before any answer; a refusal in
     * onCheck sets it back from sentLaidDown.
     */
    private boolean laidDown;
    /**
     * Built once in the constructor; updateCommands decides which of them fill midSlot and
     * rightSlot on each frame.
     */
    private MenuItem drawCommand;
    private MenuItem takeCommand;
    private MenuItem discardCommand;
    private MenuItem layDownCommand;
    private MenuItem sendCommand;
    private MenuItem sortCommand;
    private MenuItem leaveCommand;

    /**
     * Every seat gets an empty vector up front, so handlers and render can index any of the four
     * seats without null checks. The numbers given to TableCommand are the case labels of
     * runCommand.
     */
    TableController() {
        for (int i = 0; i < 4; i++) {
            this.discards[i] = new Vector();
            this.melds[i] = new Vector();
        }
        this.drawCommand = new MenuItem("B\u1ed1c", new TableCommand(this, 0));
        this.takeCommand = new MenuItem("\u0102n", new TableCommand(this, 1));
        this.discardCommand = new MenuItem("\u0110\u00e1nh", new TableCommand(this, 2));
        this.layDownCommand = new MenuItem("H\u1ea1", new TableCommand(this, 3));
        this.sendCommand = new MenuItem("G\u1eedi", new TableCommand(this, 4));
        this.sortCommand = new MenuItem("X\u1ebfp", new TableRefreshAction(this));
        this.leaveCommand = new MenuItem("R\u1eddi b\u00e0n", new TableLeaveAction(this));
    }

    /**
     * Clears the old table's cards before the base class takes the new table. seatSlots is then
     * replaced with computeSeatOrder's order for the same seat count; render uses it to place each
     * seat's rows.
     */
    public final void enterTable(byte room, byte table, int owner, int bet, Vector participants) {
        this.clearQueues();
        super.enterTable(room, table, owner, bet, participants);
        seatSlots = computeSeatOrder(seatSlots.length);
        GameMidlet.player.ready = false;
    }

    /**
     * Resets the per-round state used on entering a table, on a deal and on a reset. deckCount,
     * sent and the saved sentPhase and sentLaidDown are not touched here.
     */
    public final void clearQueues() {
        super.clearQueues();
        this.hand.removeAllElements();
        for (int i = 0; i < 4; i++) {
            this.discards[i].removeAllElements();
            this.melds[i].removeAllElements();
            this.handCounts[i] = 0;
        }
        this.phase = 0;
        this.laidDown = false;
        this.lastDiscarder = -1;
        this.cursor = 0;
    }

    /** Sorts the hand so the melds come first, then the other cards by rank. */
    static void refresh(TableController controller) {
        // groups[i] belongs to hand card i. Example: values 0, 1, 2 (three aces), 20 and 8 give
        // groups 1, 1, 1, 0, 0, and the sorted hand is 0, 1, 2, then 8 (rank 2) and 20 (rank 5).
        int[] groups = findMelds(controller.values(controller.hand, -1));
        Vector sorted = new Vector();
        // Meld 1, meld 2, ... and last the cards in no meld (group 0), each by rank.
        for (int pass = 1; pass <= groups.length + 1; pass++) {
            // groups.length is the card count, which is more than the number of melds, so the
            // later numbered passes find nothing. The final pass collects group 0. Each card has
            // exactly one group, so each card is copied once.
            int group = pass > groups.length ? 0 : pass;
            for (int rank = 0; rank < 13; rank++) {
                for (int i = 0; i < groups.length; i++) {
                    if (groups[i] == group && ((Card) controller.hand.elementAt(i)).value / 4 == rank) {
                        sorted.addElement(controller.hand.elementAt(i));
                    }
                }
            }
        }
        controller.hand = sorted;
    }

    final void leaveTable() {
        this.confirmExit();
    }

    // ---- server events (PhomPacketHandler) ----

    /** 20: a new round; our cards, the first player and the cards left in the deck. */
    final void onDeal(byte seconds, Vector cards, int firstPlayerId, int deck) {
        // Clears the previous round, then copies each dealt value into a new Card, so the packet's
        // Card objects are not kept.
        this.clearQueues();
        for (int i = 0; i < cards.size(); i++) {
            this.hand.addElement(new Card(((Card) cards.elementAt(i)).value, true));
        }
        refresh(this);
        for (int i = 0; i < players.size(); i++) {
            // Every occupied seat starts with 9 face-down cards and empty seats (id -1) with none;
            // render never shows the count for slot 2.
            this.handCounts[i] = ((Player) players.elementAt(i)).id == -1 ? 0 : 9;
        }
        this.deckCount = deck;
        this.started = true;
        this.playing = true;
        this.leaving = false;
        // Phase 1 applies only if the first player is us; setTurn sets phase 0 for anyone else.
        this.setTurn(firstPlayerId, seconds, 1);
    }

    /** 21: a player discarded card (-1 = none, he left); the next player may draw or take it. */
    final void onPlayCard(int playerId, int nextPlayerId, byte card, byte deck) {
        int i = indexOfPlayer(playerId);
        // A card of -1 leaves every pile as it is, but the deck count and the turn still move on.
        if (i != -1 && card != -1) {
            this.discards[i].addElement(new Card(card, true));
            // Remembered so that the next player's "Ăn" takes this card.
            this.lastDiscarder = i;
            if (playerId == GameMidlet.player.id) {
                this.removeFromHand(card);
            } else if (this.handCounts[i] > 0) {
                this.handCounts[i]--;
            }
        }
        this.deckCount = deck;
        GameCanvas.instance.vibrate2();
        // Passes the current countdown value as the next player's seconds.
        this.setTurn(nextPlayerId, counter, 1);
    }

    /** 49: a player's money change at the end of the round. */
    final void onScore(int playerId, int change) {
        Player player = findPlayer(playerId);
        if (player == null) {
            return;
        }
        showScoreChange(playerId, change);
        player.setGroup(player.group + change);
        if (playerId == GameMidlet.player.id) {
            GameMidlet.player.setGroup(GameMidlet.player.group + change);
        }
    }

    /** 63: the player on turn drew from the deck; card is ours, or -1 when another player drew. */
    final void onTurnSkip(byte card) {
        // Counts every draw, ours or another player's.
        this.deckCount--;
        if (card == -1) {
            int i = indexOfPlayer(this.turnPlayerId);
            if (i != -1) {
                this.handCounts[i]++;
            }
            return;
        }
        this.hand.addElement(new Card(card, true));
        // Raises the drawn card, so that a "Đánh" without moving the cursor discards it.
        this.cursor = this.hand.size() - 1;
        this.phase = 2;
    }

    /** 64: a player drew from the deck, or (taken) took the last discard. */
    final void onTurnChange(boolean taken, byte card, int playerId, byte deck) {
        int i = indexOfPlayer(playerId);
        if (i == -1) {
            return;
        }
        if (taken) {
            // The taken card leaves the top of the last discarder's pile before it is shown among
            // the taker's melds.
            if (this.lastDiscarder != -1 && this.discards[this.lastDiscarder].size() > 0) {
                this.discards[this.lastDiscarder].removeElementAt(this.discards[this.lastDiscarder].size() - 1);
            }
            this.addMeldCard(i, card);
            // Ends the taken card's group with a separator; addMeldCard drops it unless a real
            // card comes before it.
            this.addMeldCard(i, -1);
            if (playerId == GameMidlet.player.id) {
                this.hand.addElement(new Card(card, true));
                // Re-sorts so that the meld built with the taken card moves to the front of our
                // hand.
                refresh(this);
            }
            this.showSeatMessage(playerId, "\u0102n " + this.cardName(card));
        }
        this.deckCount = deck;
        // Another player's face-down count rises by one whether he drew or took. We instead move
        // to the discard phase.
        if (playerId != GameMidlet.player.id) {
            this.handCounts[i]++;
        } else {
            this.phase = 2;
        }
    }

    /** 65: a player laid his melds down (cards, -1 between melds); u = all his cards are in melds. */
    final void onReveal(boolean laid, int[] cards, boolean u, int playerId) {
        int i = indexOfPlayer(playerId);
        if (i == -1) {
            return;
        }
        // Counts the real cards; the -1 separators are not counted.
        int count = 0;
        for (int n = 0; n < cards.length; n++) {
            if (cards[n] != -1) {
                count++;
            }
        }
        this.melds[i].removeAllElements();
        // When count is 0 the loop does not run, so a "Móm" reveal leaves the row empty instead of
        // holding separators.
        for (int n = 0; n < cards.length && count > 0; n++) {
            this.addMeldCard(i, cards[n]);
            if (cards[n] != -1 && playerId == GameMidlet.player.id) {
                this.removeFromHand((byte) cards[n]);
            }
        }
        if (playerId == GameMidlet.player.id) {
            this.laidDown = true;
        } else {
            this.handCounts[i] -= count;
        }
        // "Ù" when u is set, "Móm" when no cards were laid down, otherwise "Hạ phỏm".
        this.showSeatMessage(playerId, u ? "\u00d9" : count == 0 ? "M\u00f3m" : "H\u1ea1 ph\u1ecfm");
    }

    /** 67: the answer to our cards sent to the table's melds; refused when ok is false. */
    final void onCheck(boolean ok, byte card) {
        if (!ok) {
            showBroadcast("Kh\u00f4ng h\u1ee3p l\u1ec7");
            // Rolls back to the values runCommand saved before its last send. The phase is
            // restored only if it is still our turn.
            this.laidDown = this.sentLaidDown;
            if (this.turnPlayerId == GameMidlet.player.id) {
                this.phase = this.sentPhase;
            }
            return;
        }
        // Only after acceptance do the sent cards leave our hand; sent is then emptied so that a
        // later answer removes nothing.
        for (int i = 0; i < this.sent.length; i++) {
            this.removeFromHand((byte) this.sent[i]);
        }
        this.sent = new int[0];
    }

    /** 68: the number of cards left in the deck. */
    final void onNotify(byte deck) {
        this.deckCount = deck;
    }

    /** 69: a player has finished (\u00f9 or out of cards). */
    final void onRemove(int playerId) {
        this.showSeatMessage(playerId, "\u00d9");
    }

    /** 70: the table is reset. */
    final void onReset() {
        // With started false, update shows only the leave key.
        this.clearQueues();
        this.started = false;
        this.playing = false;
        this.turnPlayerId = -1;
        clearReadyFlags();
    }

    /** 51: the round's result; each player's money change and the cards left in his hand. */
    final void onBoardState(int[] changes, int[][] hands) {
        // Capped at 4 because the per-seat arrays have four entries. Each occupied seat's discard
        // pile is replaced by the cards left in his hand, shown face up.
        for (int i = 0; i < players.size() && i < 4; i++) {
            Player player = (Player) players.elementAt(i);
            if (player.id == -1) {
                continue;
            }
            int points = 0;
            this.discards[i].removeAllElements();
            for (int n = 0; n < hands[i].length; n++) {
                if (hands[i][n] != -1) {
                    this.discards[i].addElement(new Card((byte) hands[i][n], true));
                    // Each leftover card scores its rank plus one, so A counts 1 and K counts 13.
                    // Example: values 0 and 49 give 1 + 13 = 14 points.
                    points += hands[i][n] / 4 + 1;
                }
            }
            this.handCounts[i] = 0;
            showScoreChange(player.id, changes[i]);
            player.setGroup(player.group + changes[i]);
            if (player.id == GameMidlet.player.id) {
                GameMidlet.player.setGroup(GameMidlet.player.group + changes[i]);
            }
            this.showSeatMessage(player.id, points + " \u0111i\u1ec3m");
        }
        this.hand.removeAllElements();
        this.endRound();
    }

    /**
     * 62: the round is over: the winner and what he won; places[i][0] is the place (0 = first)
     * of the player at index i, and taken[i] the cards he took.
     */
    final void onFinish(byte kind, int winnerId, int amount, int[][] places, int[][] taken, int ignored) {
        for (int i = 0; i < players.size() && i < 4; i++) {
            Player player = (Player) players.elementAt(i);
            // A negative place means no place, and nothing is shown for that seat. Place 0 shows
            // "Nhất" and place p shows "Tới p+1".
            if (player.id != -1 && places[i][0] >= 0) {
                this.showSeatMessage(player.id, places[i][0] == 0 ? "Nh\u1ea5t" : "T\u1edbi " + (places[i][0] + 1));
            }
        }
        if (winnerId != -1) {
            showBroadcast(getPlayerName(winnerId) + " th\u1eafng " + GameCanvas.formatNumber(amount) + "$");
        }
        this.endRound();
    }

    // ---- own moves (TableCommand) ----

    final void runCommand(int command) {
        byte room = roomId;
        byte table = tableId;
        // Saved before any change, so that a refusal in onCheck can undo the optimistic updates
        // below.
        this.sentPhase = this.phase;
        this.sentLaidDown = this.laidDown;
        switch (command) {
            case 0:
                // Dropping the phase at once hides the move keys until onTurnSkip brings us to
                // phase 2.
                this.phase = 0;
                PacketSender3.instance.sendPair(room, table);
                break;
            case 1: {
                int[] meld = this.meldWith(this.lastDiscard());
                if (meld == null) {
                    // No meld is possible: nothing is sent, and the method returns before
                    // updateCommands, so the phase and keys stay as they were.
                    showBroadcast("Kh\u00f4ng \u0103n \u0111\u01b0\u1ee3c");
                    return;
                }
                this.phase = 0;
                // The fewest hand cards that meld with the discard are sent, followed by the
                // discard itself.
                PacketSender3.instance.sendListWithSuffix(room, table, meld, this.lastDiscard());
                break;
            }
            case 2:
                if (this.hand.size() == 0) {
                    return;
                }
                // Discards the card under the cursor; an empty hand sends nothing.
                this.phase = 0;
                PacketSender3.instance.sendTriple(room, table, ((Card) this.hand.elementAt(this.cursor)).value);
                break;
            case 3: {
                // Sorts first so that the meld cards sit at the front of the hand and findMelds'
                // groups line up with hand indexes.
                refresh(this);
                int[] groups = findMelds(this.values(this.hand, -1));
                Card[] slots = new Card[10];
                for (int i = 0; i < slots.length; i++) {
                    // Ten slots are always sent; unused slots carry value -1, and kind carries
                    // each card's group number, with 0 for no meld.
                    slots[i] = i < this.hand.size() ? (Card) this.hand.elementAt(i) : new Card((byte) -1, true);
                    slots[i].kind = (byte) (i < groups.length ? groups[i] : 0);
                }
                this.laidDown = true;
                PacketSender3.instance.sendSlots(room, table, slots);
                break;
            }
            case 4:
                // Remembered so that onCheck can take these cards out of the hand once the server
                // accepts them.
                this.sent = this.sendableCards();
                PacketSender3.instance.sendPairAndList(room, table, this.sent);
                break;
        }
        this.updateCommands();
    }

    // ---- screen ----

    public final void update() {
        super.update();
        // Before the game starts, the right key is only "Rời bàn". After that the keys are
        // recomputed every frame.
        if (!this.started) {
            this.rightSlot = this.leaveCommand;
            return;
        }
        this.updateCommands();
    }

    private void updateCommands() {
        boolean myTurn = this.turnPlayerId == GameMidlet.player.id && this.playing;
        this.midSlot = null;
        // The sort key is the default right key while playing, and there is no right key
        // otherwise.
        this.rightSlot = this.playing ? this.sortCommand : null;
        if (!this.playing) {
            this.midSlot = this.continueCommand;
        } else if (myTurn && this.phase == 1) {
            this.midSlot = this.drawCommand;
            // "Ăn" replaces the sort key only when some hand cards meld with the current last
            // discard.
            if (this.meldWith(this.lastDiscard()) != null) {
                this.rightSlot = this.takeCommand;
            }
        } else if (myTurn && this.phase == 2) {
            this.midSlot = this.discardCommand;
            int own = indexOfPlayer(GameMidlet.player.id);
            // "Hạ" is offered while our own discard pile holds 3 cards and we have not laid down.
            // After laying down, "Gửi" is offered while some hand card fits a meld on the table.
            if (!this.laidDown && own != -1 && this.discards[own].size() == 3) {
                this.rightSlot = this.layDownCommand;
            } else if (this.laidDown && this.sendableCards().length > 0) {
                this.rightSlot = this.sendCommand;
            }
        }
    }

    public final void handleInput() {
        if (this.hand.size() > 0) {
            // keyPressed[4] moves the cursor one card left and keyPressed[6] one card right,
            // stopping at the ends.
            if (GameCanvas.keyPressed[4] && this.cursor > 0) {
                this.cursor--;
            } else if (GameCanvas.keyPressed[6] && this.cursor < this.hand.size() - 1) {
                this.cursor++;
            }
            int left = this.handLeft();
            if (GameCanvas.pointerReleased && GameCanvas.pointerY > this.handY() - GameScreen.slotHeight / 2
                    && GameCanvas.pointerY < this.handY() + GameScreen.slotHeight / 2 && GameCanvas.pointerX >= left - GameScreen.slotWidth / 2) {
                // Cards are spaced rowHeight apart from handLeft, and each card's hit area starts
                // half a slot width to its left. Example: left 100, slotWidth 20, rowHeight 12 and
                // a tap at x 115 give (115 - 100 + 10) / 12 = 2. Taps past the last card select
                // the last card.
                int index = (GameCanvas.pointerX - left + GameScreen.slotWidth / 2) / this.rowHeight;
                this.cursor = index < this.hand.size() ? index : this.hand.size() - 1;
            }
        }
        super.handleInput();
    }

    private int handY() {
        // The hit test treats this as the vertical middle of the hand row, 30 pixels plus half a
        // slot above the bottom of the screen.
        return GameCanvas.screenHeight - 30 - GameScreen.slotHeight / 2;
    }

    private int handLeft() {
        // Centers the hand on centerX. Example: 9 cards, rowHeight 12 and centerX 120 give a first
        // card at 72 and a last card at 168.
        return GameCanvas.centerX - this.rowHeight * (this.hand.size() - 1) / 2;
    }

    public final void render(Graphics g) {
        super.render(g);
        this.paintAvatars(g);
        if (this.started) {
            int w = GameScreen.slotWidth / 2;
            int h = GameScreen.slotHeight / 2;
            FontSet.small.drawText(g, "B\u00e0i: " + this.deckCount, 4, 4, 0);
            for (int i = 0; i < players.size() && i < 4; i++) {
                if (((Player) players.elementAt(i)).id == -1) {
                    continue;
                }
                int slot = seatSlots[i];
                // By default a seat's discard row ends just left of the center and its meld row
                // starts just right of it. slot 0 uses a row near the top, and other slots use a
                // row above our hand.
                int discardsRight = GameCanvas.centerX - 4 - w / 2;
                int meldsLeft = GameCanvas.centerX + 4 + w / 2;
                int y = slot == 0 ? 75 + h / 2 : this.handY() - GameScreen.slotHeight / 2 - h / 2 - 4;
                int meldY = y;
                // Slots 1 and 3 stack their melds under their discards. Slot 1's rows start at x
                // 45, and slot 3's rows end 45 pixels from the right edge.
                if (slot == 1 || slot == 3) {
                    y = GameCanvas.centerY - 45;
                    meldY = y + h + 4;
                    discardsRight = slot == 1 ? 45 + this.rowHeight * (this.discards[i].size() - 1) : GameCanvas.screenWidth - 45;
                    meldsLeft = slot == 1 ? 45 : GameCanvas.screenWidth - 45 - this.rowHeight * (this.melds[i].size() - 1);
                }
                // discardsRight is where the row ends, so the starting x is found by stepping back
                // rowHeight for each card after the first.
                this.paintRow(g, this.discards[i], discardsRight - this.rowHeight * (this.discards[i].size() - 1), y);
                this.paintRow(g, this.melds[i], meldsLeft, meldY);
                if (slot != 2 && this.handCounts[i] > 0) {
                    String count = this.handCounts[i] + " l\u00e1";
                    if (slot == 0) {
                        FontSet.small.drawText(g, count, GameCanvas.centerX + 30, 22, 0);
                    } else {
                        FontSet.small.drawText(g, count, slot == 1 ? 18 : GameCanvas.screenWidth - 5, GameCanvas.centerY + 28, slot == 1 ? 0 : 1);
                    }
                }
            }
            int x = this.handLeft();
            for (int i = 0; i < this.hand.size(); i++) {
                Card card = (Card) this.hand.elementAt(i);
                card.x = x + i * this.rowHeight;
                // The card under the cursor is drawn 8 pixels higher.
                card.y = this.handY() - (i == this.cursor ? 8 : 0);
                card.paintFull(g);
            }
        }
        super.paintChatIcon(g);
    }

    private void paintRow(Graphics g, Vector cards, int x, int y) {
        for (int i = 0; i < cards.size(); i++) {
            Card card = (Card) cards.elementAt(i);
            // Separators still take a position but are not painted, which leaves a gap between
            // melds.
            card.x = x + i * this.rowHeight;
            card.y = y;
            if (card.value != -1) {
                card.paintMini(g);
            }
        }
    }

    // ---- helpers ----

    private void setTurn(int playerId, int seconds, int phase) {
        this.turnPlayerId = playerId;
        counter = seconds;
        updateClock();
        // Set to now plus the given seconds, which is when the countdown runs out.
        turnStartTime = System.currentTimeMillis() + seconds * 1000L;
        this.phase = playerId == GameMidlet.player.id ? phase : 0;
        this.updateCommands();
    }

    private void endRound() {
        this.playing = false;
        // Marks the round as over and clears the turn; updateCommands then shows the continue key.
        this.leaving = true;
        this.phase = 0;
        this.turnPlayerId = -1;
        clearReadyFlags();
        this.updateCommands();
    }

    private byte lastDiscard() {
        if (this.lastDiscarder == -1 || this.discards[this.lastDiscarder].size() == 0) {
            return -1;
        }
        return ((Card) this.discards[this.lastDiscarder].lastElement()).value;
    }

    private void removeFromHand(byte value) {
        // Scans from the end and removes one matching card at most; a value that is not in the
        // hand changes nothing except the cursor clamp.
        for (int i = this.hand.size() - 1; i >= 0; i--) {
            if (((Card) this.hand.elementAt(i)).value == value) {
                this.hand.removeElementAt(i);
                break;
            }
        }
        if (this.cursor >= this.hand.size()) {
            this.cursor = this.hand.size() - 1;
        }
        if (this.cursor < 0) {
            this.cursor = 0;
        }
    }

    private void addMeldCard(int seat, int value) {
        // A real card is always appended. -1 is appended only after a real card, so a row never
        // starts with a separator or holds two in a row.
        if (value >= 0 || this.melds[seat].size() > 0 && ((Card) this.melds[seat].lastElement()).value != -1) {
            this.melds[seat].addElement(new Card((byte) value, true));
        }
    }

    private String cardName(int value) {
        // Rank name plus a suit symbol picked by value % 4. Example: value 41 gives RANKS[10] =
        // "J" and the character at index 1.
        return RANKS[value / 4 % 13] + "\u2660\u2663\u2666\u2665".charAt(value % 4);
    }

    private int[] values(Vector cards, int extra) {
        // A non-negative extra is appended last; meldWith relies on the discard sitting at the
        // last index.
        int[] result = new int[cards.size() + (extra >= 0 ? 1 : 0)];
        for (int i = 0; i < cards.size(); i++) {
            result[i] = ((Card) cards.elementAt(i)).value;
        }
        if (extra >= 0) {
            result[cards.size()] = extra;
        }
        return result;
    }

    /** The fewest hand cards that make a meld with the discard, or null. */
    private int[] meldWith(int discard) {
        if (discard < 0) {
            return null;
        }
        int[] cards = this.values(this.hand, discard);
        int last = cards.length - 1;
        int[] best = null;
        int[] candidates = candidates(cards);
        for (int c = 0; c < candidates.length; c++) {
            int mask = candidates[c];
            // Only melds that use the discard's bit are considered. The discard is left out of the
            // result, and runCommand sends it separately.
            if ((mask & 1 << last) == 0) {
                continue;
            }
            int[] meld = new int[bitCount(mask) - 1];
            int n = 0;
            for (int i = 0; i < last; i++) {
                if ((mask & 1 << i) != 0) {
                    meld[n++] = cards[i];
                }
            }
            // Keeps the smallest meld, and on a tie the first one found. Example: hand 0, 1, 20
            // with discard 2 gives the mask over indexes 0, 1 and 3, so the result is 0, 1.
            if (best == null || meld.length < best.length) {
                best = meld;
            }
        }
        return best;
    }

    /** Hand cards that fit a meld already on the table (same rank, or the next in its run). */
    private int[] sendableCards() {
        Vector fit = new Vector();
        int own = indexOfPlayer(GameMidlet.player.id);
        for (int h = 0; h < this.hand.size(); h++) {
            int v = ((Card) this.hand.elementAt(h)).value;
            // The seat loop stops once the card has been added, so each hand card appears in the
            // result at most once. Our own melds are skipped.
            for (int seat = 0; seat < 4 && fit.indexOf(this.hand.elementAt(h)) == -1; seat++) {
                if (seat == own) {
                    continue;
                }
                Vector cards = this.melds[seat];
                for (int start = 0; start < cards.size(); start++) {
                    int end = start;
                    // end stops at the next separator or at the end of the row, so start to end -
                    // 1 is one meld.
                    while (end < cards.size() && ((Card) cards.elementAt(end)).value != -1) {
                        end++;
                    }
                    int[] meld = new int[end - start + 1];
                    for (int i = start; i < end; i++) {
                        meld[i - start] = ((Card) cards.elementAt(i)).value;
                    }
                    // Tries the hand card as an extra card. Example: meld 15, 19, 23 (ranks 3 to
                    // 5, suit 3) plus 27 (rank 6, suit 3) passes isMeld.
                    meld[meld.length - 1] = v;
                    if (end - start >= 3 && isMeld(meld)) {
                        fit.addElement(this.hand.elementAt(h));
                        break;
                    }
                    // Jumps to the separator; the loop's increment then moves past it to the next
                    // meld.
                    start = end;
                }
            }
        }
        return this.values(fit, -1);
    }

    /** Group number (1, 2, ...) of each card in the melds that cover the most cards; 0 = none. */
    static int[] findMelds(int[] cards) {
        bestChoice = new int[0];
        bestBits = 0;
        // Melds are disjoint and each has at least three cards, so cards.length + 1 stack entries
        // are always enough for the search depth.
        search(candidates(cards), 0, 0, new int[cards.length + 1], 0);
        int[] groups = new int[cards.length];
        for (int g = 0; g < bestChoice.length; g++) {
            for (int i = 0; i < cards.length; i++) {
                if ((bestChoice[g] & 1 << i) != 0) {
                    // Groups are numbered in the order the winning melds were chosen, which
                    // follows candidate order.
                    groups[i] = g + 1;
                }
            }
        }
        return groups;
    }

    /**
     * Results of the search in progress, reset by findMelds before each search starts.
     */
    private static int[] bestChoice;
    private static int bestBits;

    private static void search(int[] candidates, int from, int used, int[] stack, int depth) {
        // The strict comparison keeps the first combination that reaches the highest card count.
        if (bitCount(used) > bestBits) {
            bestBits = bitCount(used);
            bestChoice = new int[depth];
            System.arraycopy(stack, 0, bestChoice, 0, depth);
        }
        // Tries each later candidate that shares no card with those already chosen. Starting from
        // c + 1 visits each combination once.
        for (int c = from; c < candidates.length; c++) {
            if ((candidates[c] & used) == 0) {
                stack[depth] = candidates[c];
                search(candidates, c + 1, used | candidates[c], stack, depth + 1);
            }
        }
    }

    private static int bitCount(int mask) {
        int bits = 0;
        // Each step clears the lowest set bit. Example: 0b1011 becomes 0b1010, then 0b1000, then
        // 0, giving 3.
        for (; mask != 0; mask &= mask - 1) {
            bits++;
        }
        return bits;
    }

    /** Every meld the cards can make, as bit masks over their indexes. */
    private static int[] candidates(int[] cards) {
        Vector found = new Vector();
        int n = cards.length;
        // Tries every subset of the cards, where bit i stands for cards[i]. Example: 10 cards give
        // 1023 masks, and only those with 3 to 8 set bits are checked.
        for (int mask = 1; mask < 1 << n; mask++) {
            if (bitCount(mask) < 3 || bitCount(mask) > 8) {
                continue;
            }
            int[] meld = new int[bitCount(mask)];
            int k = 0;
            for (int i = 0; i < n; i++) {
                if ((mask & 1 << i) != 0) {
                    meld[k++] = cards[i];
                }
            }
            if (isMeld(meld)) {
                found.addElement(new Integer(mask));
            }
        }
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) found.elementAt(i)).intValue();
        }
        return result;
    }

    /** Three or more of one rank, or three or more running ranks of one suit. */
    static boolean isMeld(int[] cards) {
        if (cards.length < 3) {
            return false;
        }
        boolean sameRank = true;
        boolean sameSuit = true;
        int low = 13;
        int high = -1;
        long ranks = 0;
        for (int i = 0; i < cards.length; i++) {
            int rank = cards[i] / 4;
            sameRank &= rank == cards[0] / 4;
            sameSuit &= cards[i] % 4 == cards[0] % 4;
            // A repeated rank cannot be part of a run, so it rules out the same-suit case.
            if ((ranks & 1L << rank) != 0) {
                sameSuit = false;
            }
            ranks |= 1L << rank;
            low = rank < low ? rank : low;
            high = rank > high ? rank : high;
        }
        // With one suit and no repeated rank, a span of exactly length - 1 means consecutive
        // ranks. A is only low: ranks 0, 11, 12 span 12, not 2, so they are not a meld.
        return sameRank || sameSuit && high - low == cards.length - 1;
    }
}
