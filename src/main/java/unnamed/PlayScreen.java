/*
 * Round state lives in hand, discards, melds and handCounts, indexed by a player's position in
 * players (first four only), with deckCount, lastDiscarder, phase and the turn timer. Server
 * events change that state, and updateCommands picks the soft keys from playing, phase and whose
 * turn it is; update repeats it every frame. runCommand sends our move through TableHandler and
 * drops phase to 0 until the server answers. Meld search tries every card subset as a bit mask,
 * and findMelds combines disjoint melds using static scratch fields. paint draws straight from
 * this state each frame.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The Phỏm table. Cards are shown in A-to-K order (rank value / 4, 0 = A; suit value % 4). A meld
 * (phỏm) is three or more cards of one rank, or three or more running ranks of one suit. On his
 * turn a player draws ("Bốc", 63) or takes the last discard into a meld ("Ăn", 64), then discards
 * ("Đánh", 21); with his fourth discard he lays his melds down ("Hạ", 65) and may add cards to the
 * melds on the table ("Gửi", 67). LobbyHandler calls the on* methods in the order the server
 * writes them; piles and melds are kept by index in players.
 */
public final class PlayScreen extends TableScreen {
    public static PlayScreen instance;

    /**
     * Indexed by value / 4 % 13, so values 0-3 are A and 48-51 are K.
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
     * Index into hand of the raised card; removeFromHand keeps it within 0..size-1, or 0 when the
     * hand is empty.
     */
    private int cursor;
    /**
     * Set from the server on 20, 21, a drawing 64 and 68, and lowered by one on each 63.
     */
    private int deckCount;
    /**
     * Seat whose top discard can be taken; -1 until someone discards this round, which setTurn
     * uses to send the first player straight to discarding.
     */
    private int lastDiscarder = -1;
    /** 0 not our turn, 1 draw or take, 2 discard. */
    private int phase;
    /** A round is being played (isPlaying stays set while its result is shown). */
    private boolean playing;
    /**
     * Set when we send Hạ or the server reports our lay-down; it switches the middle key from Hạ
     * to Gửi.
     */
    private boolean laidDown;
    /** The laid-down flag a command was sent with, restored when the server refuses it. */
    private boolean sentLaidDown;
    private MenuItem2 drawCommand;
    private MenuItem2 takeCommand;
    private MenuItem2 discardCommand;
    private MenuItem2 layDownCommand;
    private MenuItem2 sendCommand;
    private MenuItem2 sortCommand;

    public PlayScreen() {
        // The eight vectors are made once; clearQueues empties them rather than replacing them.
        for (int i = 0; i < 4; i++) {
            this.discards[i] = new Vector();
            this.melds[i] = new Vector();
        }
        this.drawCommand = new MenuItem2("B\u1ed1c", new PlayScreenAction(this, 0));
        this.takeCommand = new MenuItem2("\u0102n", new PlayScreenAction(this, 1));
        this.discardCommand = new MenuItem2("\u0110\u00e1nh", new PlayScreenAction(this, 2));
        this.layDownCommand = new MenuItem2("H\u1ea1", new PlayScreenAction(this, 3));
        this.sendCommand = new MenuItem2("G\u1eedi", new PlayScreenAction(this, 4));
        this.sortCommand = new MenuItem2("X\u1ebfp", new PlayScreenAction(this, 5));
    }

    public final void enterRoom(byte room, byte table, int owner, int bet, Vector participants) {
        // Cleared before the base class takes the new players, so no card from an earlier table
        // stays.
        this.clearQueues();
        super.enterRoom(room, table, owner, bet, participants);
        seatSides = buildSeatOrder(seatSides.length);
        MainMidlet.session.active = false;
    }

    public final void clearQueues() {
        super.clearQueues();
        this.hand.removeAllElements();
        for (int i = 0; i < 4; i++) {
            this.discards[i].removeAllElements();
            this.melds[i].removeAllElements();
            this.handCounts[i] = 0;
        }
        // deckCount and timerPlayerId are left as they are; onDeal, setTurn and onReset set them.
        this.phase = 0;
        this.playing = false;
        this.laidDown = false;
        this.lastDiscarder = -1;
        this.cursor = 0;
    }

    /** Sorts the hand so the melds come first, then the other cards by rank. */
    static void sortHand(PlayScreen table) {
        int[] groups = findMelds(table.values(table.hand, -1));
        Vector sorted = new Vector();
        // Groups run from 1 to the meld count, which cannot exceed a third of the hand, so
        // counting to the hand size reaches them all; each group keeps hand order.
        for (int group = 1; group <= table.hand.size(); group++) {
            for (int i = 0; i < groups.length; i++) {
                if (groups[i] == group) {
                    sorted.addElement(table.hand.elementAt(i));
                }
            }
        }
        // Unmelded cards follow rank by rank. Example: values 20, 0, 1, 2 give groups 0, 1, 1, 1
        // and sort to 0, 1, 2, 20.
        for (int rank = 0; rank < 13; rank++) {
            for (int i = 0; i < groups.length; i++) {
                if (groups[i] == 0 && ((Card2) table.hand.elementAt(i)).value / 4 == rank) {
                    sorted.addElement(table.hand.elementAt(i));
                }
            }
        }
        // A new Vector replaces hand; cursor keeps its index, now into the sorted order.
        table.hand = sorted;
    }

    // ---- server events (LobbyHandler) ----

    /** 20: a new round; our cards, the first player and the cards left in the deck. */
    final void onDeal(byte seconds, Vector cards, int firstPlayerId, int deck) {
        this.clearQueues();
        for (int i = 0; i < cards.size(); i++) {
            this.hand.addElement(new Card2(((Card2) cards.elementAt(i)).value, true));
        }
        sortHand(this);
        // Each occupied seat starts with 9 face-down cards; id -1 marks an empty seat.
        for (int i = 0; i < players.size() && i < 4; i++) {
            this.handCounts[i] = ((PlayerInfo2) players.elementAt(i)).id == -1 ? 0 : 9;
        }
        this.deckCount = deck;
        this.isPlaying = true;
        this.playing = true;
        this.leaving = false;
        // The first player gets phase 2 and discards at once.
        this.setTurn(firstPlayerId, seconds, 2);
    }

    /** 21: a player discarded card (-1 = none, he left); the next player may draw or take it. */
    final void onPlayCard(int playerId, int nextPlayerId, byte card, byte deck) {
        int i = indexOfPlayer(playerId);
        // A card of -1 adds nothing. Otherwise our own discard leaves our hand, while another
        // player's face-down count drops by one.
        if (i != -1 && i < 4 && card != -1) {
            this.discards[i].addElement(new Card2(card, true));
            this.lastDiscarder = i;
            if (playerId == MainMidlet.session.id) {
                this.removeFromHand(card);
            } else if (this.handCounts[i] > 0) {
                this.handCounts[i]--;
            }
        }
        this.deckCount = deck;
        Dialogs.instance.vibrate();
        // The turn length in roundStep is reused; phase 1 lets the next player draw or take.
        this.setTurn(nextPlayerId, roundStep, 1);
    }

    /** 49: a player's money change at the end of the round. */
    final void onScore(int playerId, int change) {
        int i = indexOfPlayer(playerId);
        if (i == -1) {
            return;
        }
        PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
        // Our session balance gets the same change so it matches the table.
        showMoneyChange(playerId, change);
        player.setAmount(player.amount + change);
        if (playerId == MainMidlet.session.id) {
            MainMidlet.session.setAmount(MainMidlet.session.amount + change);
        }
    }

    /** 63: the player on turn drew from the deck; card is ours, or -1 when another player drew. */
    final void onTurnSkip(byte card) {
        // With -1 the drawer is the player named by timerPlayerId and only his count rises; our
        // own card goes to the end of the hand, takes the cursor and moves us to discarding.
        if (card == -1) {
            int i = indexOfPlayer(this.timerPlayerId);
            if (i != -1 && i < 4) {
                this.handCounts[i]++;
            }
            this.deckCount--;
            return;
        }
        this.hand.addElement(new Card2(card, true));
        this.cursor = this.hand.size() - 1;
        this.phase = 2;
        this.deckCount--;
    }

    /** 64: a player drew from the deck, or (taken) took the last discard. */
    final void onTurnChange(boolean taken, byte card, int playerId, byte deck) {
        int i = indexOfPlayer(playerId);
        if (i == -1 || i >= 4) {
            return;
        }
        if (taken) {
            // Taking pops the top of lastDiscarder's pile and adds the card to the taker's melds
            // and, for us, to the hand, which is then resorted.
            if (this.lastDiscarder != -1 && this.discards[this.lastDiscarder].size() > 0) {
                this.discards[this.lastDiscarder].removeElementAt(this.discards[this.lastDiscarder].size() - 1);
            }
            this.addMeldCard(i, card);
            if (playerId == MainMidlet.session.id) {
                this.hand.addElement(new Card2(card, true));
                sortHand(this);
            }
            this.showChatBubble(playerId, "\u0102n " + this.cardName(card));
        } else {
            // Only a draw carries the deck count; a take leaves deckCount unchanged.
            this.deckCount = deck;
        }
        // Either way the mover gains a card: another player's count rises, while we move on to
        // discarding.
        if (playerId != MainMidlet.session.id) {
            this.handCounts[i]++;
        } else {
            this.phase = 2;
        }
    }

    /** 65: a player laid his melds down; u = all cards in melds, mom = no meld at all. */
    final void onReveal(boolean u, int[] cards, boolean mom, int playerId) {
        int i = indexOfPlayer(playerId);
        if (i == -1 || i >= 4) {
            return;
        }
        int count = 0;
        for (int n = 0; n < cards.length; n++) {
            if (cards[n] != -1) {
                count++;
            }
        }
        this.melds[i].removeAllElements();
        // count > 0 skips the loop when every slot is -1. addMeldCard keeps -1 only after a real
        // card. Example: 0, 1, 2, -1, 20, 24, 28, then -1s stores 0, 1, 2, -1, 20, 24, 28, -1.
        for (int n = 0; n < cards.length && count > 0; n++) {
            this.addMeldCard(i, cards[n]);
            if (cards[n] != -1 && playerId == MainMidlet.session.id) {
                this.removeFromHand((byte) cards[n]);
            }
        }
        if (playerId == MainMidlet.session.id) {
            this.laidDown = true;
        } else {
            // Another player's face-down count falls by the number of real cards laid.
            this.handCounts[i] -= count;
        }
        this.showChatBubble(playerId, u ? "\u00d9" : mom ? "M\u00f3m" : "H\u1ea1 ph\u1ecfm");
    }

    /** 67: the answer to our take or send; refused when ok is false. */
    final void onCheck(boolean ok, byte card) {
        if (!ok) {
            showNotice("Kh\u00f4ng h\u1ee3p l\u1ec7");
            // A refusal restores laidDown to its value when the command went out. If it is still
            // our turn with phase 0, set by runCommand, we return to phase 1 so draw and take show
            // again.
            this.laidDown = this.sentLaidDown;
            if (this.phase == 0 && this.timerPlayerId == MainMidlet.session.id) {
                this.phase = 1;
            }
        } else if (card != -1) {
            // An accepted send names the card, which leaves our hand.
            this.removeFromHand(card);
        }
    }

    /** 68: the number of cards left in the deck. */
    final void onNotify(byte deck) {
        this.deckCount = deck;
    }

    /** 69: a player has finished (ù or out of cards). */
    final void onRemove(int playerId) {
        this.showChatBubble(playerId, "\u00d9");
    }

    /** 70: the table is reset. */
    final void onReset() {
        this.clearQueues();
        // With isPlaying false, paint skips the table and update stops recomputing keys.
        this.isPlaying = false;
        this.timerPlayerId = -1;
        resetReady();
    }

    /** 51: the round's result; each player's money change and the cards left in his hand. */
    final void onBoardState(int[] changes, int[][] hands) {
        for (int i = 0; i < players.size() && i < 4; i++) {
            PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
            if (player.id == -1) {
                continue;
            }
            int points = 0;
            // Each seat's discard row is replaced by the cards left in its hand. Points add rank +
            // 1 per card: values 0, 37 and 48 score 1 + 10 + 13 = 24.
            this.discards[i].removeAllElements();
            for (int n = 0; n < hands[i].length; n++) {
                if (hands[i][n] != -1) {
                    this.discards[i].addElement(new Card2((byte) hands[i][n], true));
                    points += hands[i][n] / 4 + 1;
                }
            }
            this.handCounts[i] = 0;
            showMoneyChange(player.id, changes[i]);
            player.setAmount(player.amount + changes[i]);
            if (player.id == MainMidlet.session.id) {
                MainMidlet.session.setAmount(MainMidlet.session.amount + changes[i]);
            }
            this.showChatBubble(player.id, points + " \u0111i\u1ec3m");
        }
        // Our hand is emptied since its cards now show in our discard row.
        this.hand.removeAllElements();
        this.endRound();
    }

    /**
     * 62: the round is over: the winner and what he won; places[i][0] is the place (0 = first)
     * of the player at index i, and taken[i] the cards he took.
     */
    final void onFinish(byte kind, int winnerId, int amount, int[][] places, int[][] taken, int ignored) {
        for (int i = 0; i < players.size() && i < 4; i++) {
            PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
            if (player.id != -1 && places[i][0] >= 0) {
                // A negative place shows no bubble; place 2 shows Tới 3.
                this.showChatBubble(player.id, places[i][0] == 0 ? "Nh\u1ea5t" : "T\u1edbi " + (places[i][0] + 1));
            }
        }
        if (winnerId != -1) {
            showNotice(getPlayerName(winnerId) + " th\u1eafng " + Dialogs.formatNumber(amount) + "$");
        }
        this.endRound();
    }

    // ---- own moves (PlayScreenAction) ----

    final void runCommand(int command) {
        // Room and table bytes come from playerCountLimit and betAmount. sentLaidDown is saved
        // before any move so onCheck can undo laidDown.
        byte room = playerCountLimit;
        byte table = betAmount;
        this.sentLaidDown = this.laidDown;
        switch (command) {
            case 0:
                // phase 0 hides draw and take until the server's 63 brings our card and phase 2.
                this.phase = 0;
                TableHandler.instance.sendPair(room, table);
                break;
            case 1: {
                // The fewest hand cards that meld with the top discard are sent with the discard;
                // with none, a notice shows, nothing is sent and the keys are left as they were.
                int[] meld = this.meldWith(this.lastDiscard());
                if (meld == null) {
                    showNotice("Kh\u00f4ng \u0103n \u0111\u01b0\u1ee3c");
                    return;
                }
                this.phase = 0;
                TableHandler.instance.sendListWithSuffix(room, table, meld, this.lastDiscard());
                break;
            }
            case 2:
                if (this.hand.size() == 0) {
                    return;
                }
                this.phase = 0;
                // The card under the cursor is sent; it leaves the hand when the server's 21 comes
                // back.
                TableHandler.instance.sendTriple(room, table, ((Card2) this.hand.elementAt(this.cursor)).value);
                break;
            case 3: {
                sortHand(this);
                int[] groups = findMelds(this.values(this.hand, -1));
                // Ten slots go out: sorted hand cards, then -1 fillers, each tagged in kind with
                // its findMelds group (0 for none). Example: a 9-card hand with one meld of three
                // sends kinds 1, 1, 1 and then seven 0s.
                Card2[] slots = new Card2[10];
                for (int i = 0; i < slots.length; i++) {
                    slots[i] = i < this.hand.size() ? (Card2) this.hand.elementAt(i) : new Card2((byte) -1, true);
                    slots[i].kind = (byte) (i < groups.length ? groups[i] : 0);
                }
                // Set before any answer; onCheck restores sentLaidDown if the server refuses.
                this.laidDown = true;
                TableHandler.instance.sendSlots(room, table, slots);
                break;
            }
            case 4:
                TableHandler.instance.sendPairAndList(room, table, this.sendableCards());
                break;
        }
        this.updateCommands();
    }

    // ---- screen ----

    public final void update() {
        super.update();
        if (this.isPlaying) {
            this.updateCommands();
        }
    }

    private void updateCommands() {
        // Each call starts from no right key and, while playing, Xếp in the middle.
        boolean myTurn = this.timerPlayerId == MainMidlet.session.id && this.playing;
        this.rightCommand = null;
        this.middleCommand = this.playing ? this.sortCommand : null;
        if (!this.playing) {
            this.rightCommand = this.continueButton;
        } else if (myTurn && this.phase == 1) {
            this.rightCommand = this.drawCommand;
            // Ăn replaces Xếp only when a meld with the top discard exists.
            if (this.meldWith(this.lastDiscard()) != null) {
                this.middleCommand = this.takeCommand;
            }
        } else if (myTurn && this.phase == 2) {
            this.rightCommand = this.discardCommand;
            int own = indexOfPlayer(MainMidlet.session.id);
            // With three discards already down this is the fourth, so Hạ is offered; after laying
            // down, Gửi shows only if some card fits a meld.
            if (!this.laidDown && own != -1 && own < 4 && this.discards[own].size() == 3) {
                this.middleCommand = this.layDownCommand;
            } else if (this.laidDown && this.sendableCards().length > 0) {
                this.middleCommand = this.sendCommand;
            }
        }
    }

    public final void handleInput() {
        if (this.hand.size() > 0) {
            // Left and right move the cursor one card, stop at the ends and consume the key.
            if (Dialogs.keysDown[4] && this.cursor > 0) {
                this.cursor--;
                Dialogs.keysDown[4] = false;
            } else if (Dialogs.keysDown[6] && this.cursor < this.hand.size() - 1) {
                this.cursor++;
                Dialogs.keysDown[6] = false;
            }
            int left = this.handLeft();
            if (Dialogs.pointerReleased && Dialogs.pointerY > this.handY() - slotHeight / 2
                    && Dialogs.pointerY < this.handY() + slotHeight / 2 && Dialogs.pointerX >= left - slotWidth / 2) {
                // Cards sit buttonHeight apart. Example: left 100, slotWidth 30, buttonHeight 20
                // and a tap at x 137 give (137 - 100 + 15) / 20 = 2; a tap past the last card
                // selects the last.
                int index = (Dialogs.pointerX - left + slotWidth / 2) / this.buttonHeight;
                this.cursor = index < this.hand.size() ? index : this.hand.size() - 1;
            }
        }
        super.handleInput();
    }

    private int handY() {
        return Dialogs.screenHeight - 30 - slotHeight / 2;
    }

    private int handLeft() {
        // With centerX 120, 9 cards and buttonHeight 20, the first card sits at 120 - 20 * 8 / 2 =
        // 40.
        return Dialogs.centerX - this.buttonHeight * (this.hand.size() - 1) / 2;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        this.paintSlots(g);
        if (this.isPlaying) {
            g.setColor(0xFFFFFF);
            g.drawString("B\u00e0i: " + this.deckCount, Dialogs.centerX, Dialogs.centerY - 6, Graphics.TOP | Graphics.HCENTER);
            if (startTime != 0L && this.playing) {
                // startTime is the turn's deadline, so this is whole seconds left; 0 or less shows
                // nothing.
                long left = (startTime - System.currentTimeMillis()) / 1000L;
                if (left > 0) {
                    Fonts.timerFont.drawText(g, String.valueOf(left), Dialogs.centerX, 10, 2);
                }
            }
            for (int i = 0; i < players.size() && i < 4; i++) {
                if (((PlayerInfo2) players.elementAt(i)).id == -1) {
                    continue;
                }
                int slot = seatSides[i];
                // Side 1 is drawn at the left, 3 at the right, 0 at the top and 2 just above the
                // hand; melds go half a slot plus 6 px below the discards.
                int x = slot == 1 ? 50 : slot == 3 ? Dialogs.screenWidth - 50 : Dialogs.centerX;
                int y = slot == 0 ? 112 : slot == 2 ? this.handY() - slotHeight - 10 : Dialogs.centerY - 30;
                this.paintRow(g, this.discards[i], x - this.buttonHeight * (this.discards[i].size() - 1) / 2, y);
                this.paintRow(g, this.melds[i], x - this.buttonHeight * (this.melds[i].size() - 1) / 2, y + slotHeight / 2 + 6);
                if (slot != 2 && this.handCounts[i] > 0) {
                    Card2 back = new Card2((byte) -1, true);
                    // Beside the top avatar; under the name and money of a side seat.
                    back.x = slot == 0 ? seatPositions[slot].x + 45 : seatPositions[slot].x;
                    back.y = slot == 0 ? seatPositions[slot].y + 10 : Dialogs.centerY + 60;
                    back.drawCompact(g);
                    g.setColor(0xFFFFFF);
                    g.drawString(String.valueOf(this.handCounts[i]), back.x, back.y, Graphics.BASELINE | Graphics.HCENTER);
                }
            }
            int x = this.handLeft();
            for (int i = 0; i < this.hand.size(); i++) {
                Card2 card = (Card2) this.hand.elementAt(i);
                card.x = x + i * this.buttonHeight;
                // The cursor card is raised 8 px.
                card.y = this.handY() - (i == this.cursor ? 8 : 0);
                card.drawCard(g);
            }
        }
        // Translation and clip are reset so the top bar is drawn in screen coordinates whatever
        // the drawing above left behind.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        super.paintTopBar(g);
    }

    private void paintRow(Graphics g, Vector cards, int x, int y) {
        for (int i = 0; i < cards.size(); i++) {
            Card2 card = (Card2) cards.elementAt(i);
            card.x = x + i * this.buttonHeight;
            card.y = y;
            card.drawCompact(g);
        }
    }

    // ---- helpers ----

    private void setTurn(int playerId, int seconds, int phase) {
        this.timerPlayerId = playerId;
        roundStep = seconds;
        // startTime becomes an absolute deadline and roundStep keeps the length for the next turn;
        // other players' turns leave phase 0.
        startTime = System.currentTimeMillis() + seconds * 1000L;
        this.phase = playerId == MainMidlet.session.id ? phase : 0;
        // The first player of a round has no discard to take and starts by discarding.
        if (this.phase == 1 && this.lastDiscarder == -1) {
            this.phase = 2;
        }
        this.updateCommands();
    }

    private void endRound() {
        this.playing = false;
        this.tableBusy = false;
        this.leaving = true;
        this.phase = 0;
        this.timerPlayerId = -1;
        // startTime 0 hides the countdown in paint.
        startTime = 0L;
        resetReady();
        this.updateCommands();
    }

    private byte lastDiscard() {
        if (this.lastDiscarder == -1 || this.discards[this.lastDiscarder].size() == 0) {
            // -1 means no discard to take, which meldWith treats as no meld.
            return -1;
        }
        return ((Card2) this.discards[this.lastDiscarder].lastElement()).value;
    }

    private void removeFromHand(byte value) {
        // Only one copy is removed, searching from the end. The cursor is then clamped: a 3-card
        // hand with cursor 2 gives cursor 1 after a removal, and an empty hand gives 0.
        for (int i = this.hand.size() - 1; i >= 0; i--) {
            if (((Card2) this.hand.elementAt(i)).value == value) {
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
        // A real card always goes in; -1 goes in only after a real card, so the list never starts
        // with or doubles a separator.
        if (value >= 0 || this.melds[seat].size() > 0 && ((Card2) this.melds[seat].lastElement()).value != -1) {
            this.melds[seat].addElement(new Card2((byte) value, true));
        }
    }

    private String cardName(int value) {
        // Example: 41 gives rank 41 / 4 = 10, J, and suit 41 % 4 = 1, the second symbol.
        return RANKS[value / 4 % 13] + "\u2660\u2663\u2666\u2665".charAt(value % 4);
    }

    private int[] values(Vector cards, int extra) {
        int[] result = new int[cards.size() + (extra >= 0 ? 1 : 0)];
        for (int i = 0; i < cards.size(); i++) {
            result[i] = ((Card2) cards.elementAt(i)).value;
        }
        if (extra >= 0) {
            // The extra sits at the last index, which meldWith uses to find the discard's bit.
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
            // Only masks holding the discard's bit are melds it joins; the meld is the other
            // cards, and ties keep the earlier mask. Example: hand 4, 5 and discard 6, all rank 1,
            // give mask 0b111 and the meld 4, 5.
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
            if (best == null || meld.length < best.length) {
                best = meld;
            }
        }
        return best;
    }

    /** Hand cards that fit a meld already on the table (same rank, or the next in its run). */
    private int[] sendableCards() {
        Vector fit = new Vector();
        int own = indexOfPlayer(MainMidlet.session.id);
        for (int h = 0; h < this.hand.size(); h++) {
            int v = ((Card2) this.hand.elementAt(h)).value;
            // The test stops at the first seat where the card fits, so each card is listed once.
            for (int seat = 0; seat < 4 && fit.indexOf(this.hand.elementAt(h)) == -1; seat++) {
                if (seat == own) {
                    continue;
                }
                Vector cards = this.melds[seat];
                for (int start = 0; start < cards.size(); start++) {
                    int end = start;
                    // A seat's melds are split at -1: end finds the next separator or the list
                    // end, and start = end lets start++ step past it.
                    while (end < cards.size() && ((Card2) cards.elementAt(end)).value != -1) {
                        end++;
                    }
                    int[] meld = new int[end - start + 1];
                    for (int i = start; i < end; i++) {
                        meld[i - start] = ((Card2) cards.elementAt(i)).value;
                    }
                    // The hand card fills the last cell, and only melds of three or more are
                    // tried. Example: meld 20, 24, 28 with card 32 gives ranks 5 to 8 of one suit.
                    meld[meld.length - 1] = v;
                    if (end - start >= 3 && isMeld(meld)) {
                        fit.addElement(this.hand.elementAt(h));
                        break;
                    }
                    start = end;
                }
            }
        }
        return this.values(fit, -1);
    }

    /** Group number (1, 2, ...) of each card in the disjoint melds that cover most cards; 0 = none. */
    static int[] findMelds(int[] cards) {
        int[] candidates = candidates(cards);
        // The answer is left in the static bestChoice and bestCount, so two searches must not
        // overlap.
        bestChoice = new int[0];
        bestCount = 0;
        // The stack has one cell per card plus one, more than the at most a third of the cards
        // that disjoint melds can reach.
        bestCover(candidates, 0, 0, new int[cards.length + 1], 0);
        int[] groups = new int[cards.length];
        for (int g = 0; g < bestCount; g++) {
            for (int i = 0; i < cards.length; i++) {
                if ((bestChoice[g] & 1 << i) != 0) {
                    groups[i] = g + 1;
                }
            }
        }
        return groups;
    }

    private static int[] bestChoice;
    private static int bestCount;
    private static int bestBits;

    private static void bestCover(int[] candidates, int from, int used, int[] stack, int depth) {
        int bits = bitCount(used);
        if (depth == 0) {
            bestBits = 0;
        }
        // A combination replaces the best only when it covers strictly more cards, so on a tie the
        // first found stays.
        if (bits > bestBits) {
            bestBits = bits;
            bestChoice = new int[depth];
            System.arraycopy(stack, 0, bestChoice, 0, depth);
            bestCount = depth;
        }
        for (int c = from; c < candidates.length; c++) {
            // Only later candidates sharing no card with used are tried, so each set of melds is
            // visited once.
            if ((candidates[c] & used) == 0) {
                stack[depth] = candidates[c];
                bestCover(candidates, c + 1, used | candidates[c], stack, depth + 1);
            }
        }
    }

    private static int bitCount(int mask) {
        int bits = 0;
        // Each pass clears the lowest set bit: 0b1011 takes three passes.
        for (; mask != 0; mask &= mask - 1) {
            bits++;
        }
        return bits;
    }

    /** Every meld the cards can make, as bit masks over their indexes. */
    private static int[] candidates(int[] cards) {
        Vector found = new Vector();
        int n = cards.length;
        // Every non-empty subset is tried, 2047 masks for 11 cards, in ascending order; only sizes
        // 3 to 8 go to isMeld.
        for (int mask = 1; mask < 1 << n; mask++) {
            int size = bitCount(mask);
            if (size < 3 || size > 8) {
                continue;
            }
            int[] meld = new int[size];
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
        int ranks = 0;
        for (int i = 0; i < cards.length; i++) {
            int rank = cards[i] / 4;
            sameRank &= rank == cards[0] / 4;
            sameSuit &= cards[i] % 4 == cards[0] % 4;
            // A repeated rank rules out a run, so with distinct ranks high - low == length - 1
            // means consecutive ranks. Example: 20, 24, 28 are ranks 5, 6, 7 of one suit, and 7 -
            // 5 == 2. Rank 0 is A and 12 is K, so K then A is not a run.
            if ((ranks & 1 << rank) != 0) {
                sameSuit = false;
            }
            ranks |= 1 << rank;
            low = rank < low ? rank : low;
            high = rank > high ? rank : high;
        }
        return sameRank || sameSuit && high - low == cards.length - 1;
    }
}
