/*
 * Runs one table of a five-seat card game. Server events (startRound, onCardDealt, onTurnChanged,
 * onCardPlayed, onRoundEnd, onResume) fill in cards and set the soft-key commands, and update and
 * render animate and draw them each frame. A player's list index i and seat index
 * GameScreen.scores[i] are different: cards is indexed by player, seats and seatPositions by seat,
 * so enterTable must install the seat order before events arrive. Each seat owns one Card that
 * flies from top centre to that seat's next free slot, and every finished flight adds one to the
 * seat's cardCount. The local commands depend on whether the local player is extraX and whether it
 * is ownerId.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ActionHandler extends GameScreen
{
	public static ActionHandler instance2;
	
	private boolean[][] occupied;
	/**
	 * Card values by player list index (row) and slot 0-4; -1 marks a slot whose value is not
	 * known.
	 */
	private byte[][] cards = new byte[5][5];
	/**
	 * Screen anchor of each seat's first card; slot k of a seat sits rowHeight * k to the right of
	 * it.
	 */
	private Point[] seatPositions;
	/**
	 * One flying Card per seat, indexed by seat; its cardCount is how many cards that seat
	 * currently shows.
	 */
	Card[] seats;
	/**
	 * Right soft key that replaces the pass command whenever the local player is the table owner.
	 */
	private MenuItem resumeCommand = new MenuItem("Xét bài", new BoardCommandAction(this));
	
	static
	{
		CalraRel.classLoaded("bg");
	}
	
	public ActionHandler()
	{
		super();
		
		// Screens wider than 200 px place seats with half slot sizes, narrower ones with full slot
		// sizes. Seat 2 is bottom centre, seats 0-1 are on the left and 3-4 on the right.
		if (GameCanvas.screenWidth > 200)
		{
			this.seatPositions = new Point[]
			{
				new Point(GameScreen.slotWidth / 2, GameScreen.slotHeight / 2),
				new Point(GameScreen.slotWidth / 2, GameCanvas.centerY + 12),
				new Point(GameCanvas.centerX, GameCanvas.screenHeight - 28),
				new Point(GameCanvas.screenWidth - GameScreen.slotWidth / 2, GameCanvas.centerY + 12),
				new Point(GameCanvas.screenWidth - GameScreen.slotWidth / 2, GameScreen.slotHeight / 2)
			};
		}
		else
		{
			this.seatPositions = new Point[]
			{
				new Point(GameScreen.slotWidth, GameScreen.slotHeight + 5),
				new Point(GameScreen.slotWidth, GameCanvas.centerY + 12),
				new Point(GameCanvas.centerX + 5, GameCanvas.screenHeight - 10),
				new Point(GameCanvas.screenWidth, GameCanvas.centerY + 12),
				new Point(GameCanvas.screenWidth, GameScreen.slotHeight + 5)
			};
		}
		
		this.seats = new Card[5];
		this.occupied = new boolean[5][5];
		// Runs last because clearQueues needs seats and occupied already allocated.
		clearQueues();
	}
	
	/**
	 * Gives every seat a fresh card-less Card parked at top centre. Marks every card slot empty
	 * (-1) and clears occupied.
	 */
	public final void clearQueues()
	{
		for (int i = 0; i < 5; i++)
		{
			this.seats[i] = new Card((byte)-1, true);
			resetSeat(i);
			for (int j = 0; j < 5; j++)
			{
				this.occupied[i][j] = false;
				this.cards[i][j] = -1;
			}
		}
		GameScreen.updateClock();
	}
	
	/**
	 * Reuses the shared play and pass commands as "Rút" and "Dằn", overwriting their labels.
	 * Called whenever the local player gets the turn.
	 */
	private void assignCommandLabels()
	{
		// The labels are written onto the shared MenuItem objects themselves, so every holder of
		// playCommand or passCommand sees the new text.
		this.midSlot = this.playCommand;
		this.midSlot.label = "Rút";
		this.rightSlot = this.passCommand;
		this.rightSlot.label = "Dằn";
	}
	
	/**
	 * Lists the players who already hold cards but whose first slot is still -1, excluding the
	 * owner, followed by a final entry for all. An entry whose id is -1 is an empty seat.
	 */
	protected final void buildMenu()
	{
		Vector vector = new Vector();
		for (int i = 0; i < GameScreen.players.size(); i++)
		{
			Player friend;
			if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1)
			{
				// The count check looks up the player's seat through scores[i], but cards is read
				// by the player index directly.
				if ((friend.id != this.ownerId) && (this.seats[GameScreen.scores[i]].cardCount > 0) && (this.cards[i][0] == -1))
				{
					int d = friend.id;
					vector.addElement(new MenuItem(friend.name, new IndexedAction(this, d)));
				}
			}
		}
		vector.addElement(new MenuItem("Xét hết", new AutoFillAction(this)));
		
		GameCanvas.loadingScreen.open(vector, 1);
	}
	
	/**
	 * Clears the commands, then sends the chosen index as a set-bet request for the current room
	 * and table.
	 */
	protected final void playAt(int index)
	{
		this.clearCommands();
		RequestSender.instance.sendSetBet(GameScreen.roomId, GameScreen.tableId, index);
	}
	
	public final void onExit()
	{
		this.clearCommands();
		RequestSender.instance.sendMove((int)GameScreen.roomId, (int)GameScreen.tableId);
	}
	
	protected final void onHide()
	{
		this.clearCommands();
		RequestSender.instance.sendDecline(GameScreen.roomId, GameScreen.tableId);
	}
	
	public final void enterTable(byte roomId, byte time, int q1, int q2, Vector players)
	{
		super.enterTable(roomId, time, q1, q2, players);
		GameScreen.scores = computeSeatOrder(GameScreen.scores.length);
	}
	
	public final void update()
	{
		super.update();
		if ((this.started) || (this.playing))
		{
			ActionHandler self = this;
			// turnStartTime is whole seconds elapsed since nowSeconds, so counter - turnStartTime
			// is the seconds left in the turn.
			GameScreen.turnStartTime = (int)(System.currentTimeMillis() / 1000L - GameScreen.nowSeconds);
			// Auto-declines a timed-out turn. This needs the started phase, not leaving and not
			// playing, a right command still shown, and the local player being the active
			// non-owner. Example: counter 15 with 16 seconds elapsed gives -1, which calls onHide.
			if ((self.started) && (!self.leaving) && (!self.playing) && (GameScreen.counter - GameScreen.turnStartTime < 0L) && (self.rightSlot != null) && (GameMidlet.player.id != self.ownerId) && (GameMidlet.player.id == self.extraX)) {
				self.onHide();
			}
			// Reads five entries of players, so the vector must hold at least five, with empty
			// seats having id -1.
			for (int i = 0; i < 5; i++)
			{
				Player friend;
				if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1)
				{
					// When a seat's flying card returns 0 from move(), the card goes back to top
					// centre and the seat shows one more card, up to 5. For an empty seat the
					// target is recomputed first, so the next flight aims at slot 0.
					if (this.seats[GameScreen.scores[i]].move() == 0)
					{
						resetSeat(GameScreen.scores[i]);
						if (this.seats[GameScreen.scores[i]].cardCount == 0) {
							updateSeatPosition(GameScreen.scores[i]);
						}
						if (this.seats[GameScreen.scores[i]].cardCount < 5) {
							this.seats[GameScreen.scores[i]].cardCount += 1;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Aims the seat's flying card at the slot after its shown cards. Example: seat x 40, rowHeight
	 * 12 and 3 cards give targetX 76.
	 */
	private void updateSeatPosition(int i)
	{
		this.seats[i].targetX = (this.seatPositions[i].x + rowHeight * this.seats[i].cardCount);
		this.seats[i].targetY = this.seatPositions[i].y;
	}
	
	/**
	 * Parks the flying card at top centre with its target equal to its position, so
	 * drawSeatChanges skips it until a new target is set.
	 */
	private void resetSeat(int i)
	{
		Card seat = (this.seats[i]);
		seat.targetX = (this.seats[i].x = GameCanvas.centerX);
		seat.targetY = (seat.y = 0);
	}
	
	public final void render(Graphics g)
	{
		super.render(g);
		Graphics g2 = g;
		GameScreen self = this;
		for (int i = 0; i < GameScreen.players.size(); i++)
		{
			Player friend;
			if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1)
			{
				// Avatar decorations and labels use the player's seat slot, not the player's list
				// index.
				friend.drawStars(g2, GameScreen.wideAvatarSlots[GameScreen.scores[i]].x, GameScreen.wideAvatarSlots[GameScreen.scores[i]].y);
				self.paintStatusIcon(g2, friend, GameScreen.wideAvatarSlots[GameScreen.scores[i]].x, GameScreen.wideAvatarSlots[GameScreen.scores[i]].y, 33);
				
				int i1 = 0;
				if ((!self.started) && (!self.playing)) {
					i1 = 0;
				} else if (GameScreen.scores[i] != 2) {
					// Shifts the name while cards are out: seat 2 moves up by 60 px, and other
					// seats move 15 px down on wide screens and 15 px up on narrow ones.
					i1 = GameCanvas.screenWidth > 200 ? 15 : -15;
				} else {
					i1 = -60;
				}
				friend.drawName(g2, friend.shortName, GameScreen.wideLabelSlots[GameScreen.scores[i]].x, GameScreen.wideLabelSlots[GameScreen.scores[i]].y + i1, GameScreen.wideLabelSlots[GameScreen.scores[i]].rank);
				// the active player's label blinks while the round runs
				if ((friend.id != self.extraX) || (GameCanvas.frameCounter % 20 > 10) || (!self.started))
				{
					int x1 = 0;
					// Labels with rank 0 move 14 px left.
					if (GameScreen.wideLabelSlots[GameScreen.scores[i]].rank == 0) {
						x1 = 14;
					}
					// Only the owner's group label uses the small font.
					if (friend.id != self.ownerId) {
						FontSet.font.drawText(g2, friend.groupLabel, GameScreen.wideLabelSlots[GameScreen.scores[i]].x - x1, GameScreen.wideLabelSlots[GameScreen.scores[i]].y + 14 + i1, GameScreen.wideLabelSlots[GameScreen.scores[i]].rank);
					} else {
						FontSet.small.drawText(g2, friend.groupLabel, GameScreen.wideLabelSlots[GameScreen.scores[i]].x - x1, GameScreen.wideLabelSlots[GameScreen.scores[i]].y + 14 + i1, GameScreen.wideLabelSlots[GameScreen.scores[i]].rank);
					}
				}
				int dt;
				// Seconds left in the turn, drawn at top centre once per present player, each time
				// in the same spot.
				if (((self.started) || (self.playing)) && ((dt = (int)(GameScreen.counter - GameScreen.turnStartTime)) > 0) && (!self.leaving)) {
					FontSet.title.drawText(g2, new StringBuffer().append(dt).toString(), GameCanvas.centerX, 10, 2);
				}
			}
		}
		if (this.started || this.playing)
		{
			drawSeatCards(g);
			drawSeatChanges(g);
		}
		super.paintChatIcon(g);
	}
	
	/**
	 * Draws each present player's row from cards[i], building a temporary Card per slot. Only
	 * cardCount slots are drawn, so a dealt value stays hidden until its flight finishes.
	 */
	private void drawSeatCards(Graphics g)
	{
		for (int i = 0; i < GameScreen.players.size(); i++)
		{
			Player friend;
			if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1)
			{
				int offset = 0;
				// Seats 3 and 4 pull their row left by half its width: 4 cards at rowHeight 12
				// give an offset of -24.
				if (GameScreen.scores[i] > 2) {
					offset = -this.rowHeight * this.seats[GameScreen.scores[i]].cardCount / 2 + GameCanvas.screenWidth - GameCanvas.screenWidth;
				}
				for (int row = 0; row < this.seats[GameScreen.scores[i]].cardCount; row++)
				{
					Card sc;
					(sc = new Card(this.cards[i][row], true)).x = (this.seatPositions[GameScreen.scores[i]].x + this.rowHeight * row + offset);
					sc.y = this.seatPositions[GameScreen.scores[i]].y;
					// Wide screens use drawWide for every card. Narrow screens use drawNarrow for
					// unknown (-1) cards and drawPlain for known ones.
					if (GameCanvas.screenWidth > 200) {
						sc.drawWide(g);
					} else if (sc.value == -1) {
						sc.drawNarrow(g);
					} else {
						sc.drawPlain(g);
					}
				}
			}
		}
	}
	
	/**
	 * Draws only cards in flight, that is, cards whose position differs from their target.
	 */
	private void drawSeatChanges(Graphics g)
	{
		for (int i = 0; i < 5; i++) {
			if ((this.seats[i].x != this.seats[i].targetX) || (this.seats[i].y != this.seats[i].targetY))
			{
				if (GameCanvas.screenWidth > 200) {
					this.seats[i].drawWide(g);
				} else {
					this.seats[i].drawNarrow(g);
				}
			}
		}
	}
	
	/**
	 * Order matters: clearQueues wipes cards, so the two own cards are copied from cardList
	 * afterwards. cardList must hold at least two Card elements. Card counts restart at 0.
	 */
	public final void startRound(byte counter, Vector cardList, int playerId)
	{
		clearQueues();
		GameScreen.clearReadyFlags();
		
		// pendingMessages holds the local hand as Card objects; onCardDealt appends to it.
		this.pendingMessages = cardList;
		GameScreen.counter = counter;
		this.extraX = playerId;
		if (GameMidlet.player.id == playerId) {
			assignCommandLabels();
		} else {
			this.midSlot = null;
		}
		this.started = true;
		
		this.cards[this.startIndex][0] = ((Card)this.pendingMessages.elementAt(0)).value;
		this.cards[this.startIndex][1] = ((Card)this.pendingMessages.elementAt(1)).value;
		for (int i = 0; i < GameScreen.players.size(); i++)
		{
			Player friend;
			if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1)
			{
				// Aims each present seat at slot 0 and restarts its count, so the dealt cards
				// appear one flight at a time.
				updateSeatPosition(GameScreen.scores[i]);
				this.seats[GameScreen.scores[i]].cardCount = 0;
			}
		}
	}
	
	/**
	 * Stores the dealt value at the slot equal to the seat's current cardCount, then aims that
	 * seat's flying card at the same slot. The local player also gets the card in pendingMessages
	 * and regains its commands, and any other player's deal clears the mid command.
	 */
	public final void onCardDealt(byte card, int playerId)
	{
		if (playerId == GameMidlet.player.id)
		{
			// A card of -1 for the local player leaves only the "Dằn" (pass) command and records
			// nothing.
			if (card == -1)
			{
				this.rightSlot = this.passCommand;
				this.midSlot = null;
				return;
			}
			this.pendingMessages.addElement(new Card(card, true));
			assignCommandLabels();
			// The owner gets "Xét bài" on the right key in place of pass.
			if (playerId == this.ownerId) {
				this.rightSlot = resumeCommand;
			}
		}
		else
		{
			this.midSlot = null;
		}
		int i;
		if ((i = GameScreen.indexOfPlayer(playerId)) != -1)
		{
			this.cards[i][this.seats[GameScreen.scores[i]].cardCount] = card;
			updateSeatPosition(GameScreen.scores[i]);
		}
	}
	
	/**
	 * Starts a turn of rest seconds for playerId. The local player gets draw and pass, with the
	 * owner's right key replaced by "Xét bài".
	 */
	public final void onTurnChanged(int playerId, int rest)
	{
		GameScreen.updateClock();
		GameScreen.counter = rest;
		this.extraX = playerId;
		if (playerId == GameMidlet.player.id)
		{
			assignCommandLabels();
			if (playerId == this.ownerId) {
				this.rightSlot = resumeCommand;
			}
		}
		else
		{
			// While another player acts, the local player has no mid or right command.
			this.midSlot = null;
			this.rightSlot = null;
		}
	}
	
	/**
	 * Shows a player's full row from cardList, which needs at least five entries. It also animates
	 * the money moved between that player and the owner and floats the rank text at the player's
	 * seat.
	 */
	public final void onCardPlayed(byte[] cardList, int playerId, int change, String rank)
	{
		if (GameMidlet.player.id == this.ownerId)
		{
			assignCommandLabels();
			this.rightSlot = resumeCommand;
		}
		int i;
		if ((i = GameScreen.indexOfPlayer(playerId)) != -1)
		{
			if (playerId != this.ownerId)
			{
				// A negative change moves money from the player to the owner, otherwise from the
				// owner to the player; showTransfer drops the sign. Example: -20 draws "+20" from
				// the player's avatar to the owner's.
				if (change < 0) {
					showTransfer(playerId, this.ownerId, change);
				} else {
					showTransfer(this.ownerId, playerId, change);
				}
			}
			for (int q = 0; q < this.cards[i].length; q++) {
				this.cards[i][q] = cardList[q];
			}
			CardRequest label;
			(label = new CardRequest()).setText(rank);
			label.showAt(100, GameScreen.scores[i]);
		}
	}
	
	public final void onRoundEnd(byte[][] cardList, byte[] levels, int[] groups)
	{
		// leaving stops both the countdown display and the auto-decline in update; only the
		// continue command remains.
		this.leaving = true;
		this.playing = false;
		this.midSlot = this.continueCommand;
		this.rightSlot = null;
		
		for (int i = 0; i < GameScreen.players.size(); i++)
		{
			Player friend;
			if ((friend = (Player)GameScreen.players.elementAt(i)).id != -1) {
				// A level of -1 skips the player. Otherwise the player's group is updated and the
				// hand replaces its row. The loop checks hand[0] on every pass, so a hand is
				// copied in full or not at all.
				if (levels[i] != -1)
				{
					friend.setGroup(groups[i]);
					byte[] hand = cardList[i];
					for (int q = 0; q < this.cards[i].length; q++) {
						if (hand[0] == -1) {
							break;
						}
						this.cards[i][q] = hand[q];
					}
				}
			}
		}
	}
	
	/**
	 * Floats a signed change near the player's avatar: 30 becomes "+30", -30 stays "-30", and 0
	 * shows nothing.
	 */
	public final void showScoreChange(int playerId, int change)
	{
		if (change == 0) {
			return;
		}
		String s = "";
		if (change > 0) {
			s = new StringBuffer().append(s).append("+").toString();
		}
		s = new StringBuffer().append(s).append(change).toString();
		int i = GameScreen.indexOfPlayer(playerId);
		
		int offset = 0;
		// Left seats (0-1) shift the text 20 px right, right seats (3-4) shift it 20 px left, and
		// seat 2 is not shifted.
		if (GameScreen.scores[i] < 2) {
			offset = 20;
		} else if (GameScreen.scores[i] > 2) {
			offset = -20;
		}
		GameCanvas.addEffectText(s, GameScreen.wideAvatarSlots[GameScreen.scores[i]].x + offset, GameScreen.wideAvatarSlots[GameScreen.scores[i]].y, -1);
	}
	
	/**
	 * Animates the unsigned amount from the sender's avatar to the recipient's. Each end is nudged
	 * 30 px toward the centre by the same seat rule as showScoreChange.
	 */
	private void showTransfer(int senderId, int recipientId, int change)
	{
		if (change == 0) {
			return;
		}
		change = Math.abs(change);
		int ci = GameScreen.indexOfPlayer(senderId);
		int cj = GameScreen.indexOfPlayer(recipientId);
		
		int ox = 0;
		int oy = 0;
		if (GameScreen.scores[ci] < 2) {
			ox = 30;
		} else if (GameScreen.scores[ci] > 2) {
			ox = -30;
		}
		// oy is applied as the x offset of the recipient end.
		if (GameScreen.scores[cj] < 2) {
			oy = 30;
		} else if (GameScreen.scores[cj] > 2) {
			oy = -30;
		}
		GameCanvas.addEffectTextAt(new StringBuffer().append("+").append(change).toString(), GameScreen.wideAvatarSlots[GameScreen.scores[ci]].x + ox, GameScreen.wideAvatarSlots[GameScreen.scores[ci]].y, GameScreen.wideAvatarSlots[GameScreen.scores[cj]].x + oy, GameScreen.wideAvatarSlots[GameScreen.scores[cj]].y);
	}
	
	/**
	 * Restores a round in progress. clearQueues runs first because it writes -1 into cards. cards
	 * then becomes the caller's own array, which later events write into. count needs one entry
	 * per player and is applied to that player's seat.
	 */
	public final void onResume(int playerId, int phase, byte[][] cardList, byte[] count)
	{
		clearQueues();
		this.playing = true;
		this.cards = cardList;
		GameScreen.counter = phase;
		this.extraX = playerId;
		for (int i = 0; i < GameScreen.players.size(); i++) {
			this.seats[GameScreen.scores[i]].cardCount = count[i];
		}
	}
	
	/**
	 * Lets other classes in the package read the live cards array (rows by player index).
	 */
	static byte[][] getCards(ActionHandler handler)
	{
		return handler.cards;
	}
	
	/**
	 * Repeats the class-load registration that the static block makes.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("bg");
	}
	
	/**
	 * Drops the static instance2 reference.
	 */
	public static void staticSuperCleaningRoutine()
	{
		instance2 = null;
	}
}
