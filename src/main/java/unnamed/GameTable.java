/*
 * Runs a five-seat card table on top of TableScreen, where each player holds up to five cards.
 * Server events (startRound, addCard, setTurn, showBetTip, setRound, showResults) fill hands, set
 * the countdown in roundStep and the turn holder's id in offsetX, and swap the play, pass and
 * check buttons. update refreshes elapsed time, fires the timeout and animates one flying card per
 * seat, and paint draws players, names, amounts, the timer and the cards. hands is indexed by
 * player index, while seatCoords and seatCards are indexed by seat, reached through
 * TableScreen.seatTones.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameTable extends TableScreen {
	public static GameTable instance;
	/**
	 * Where each seat's row of cards starts, set by the constructor for wide or narrow screens.
	 */
	private Coordinate[] seatCoords;
	/**
	 * One moving card per seat: its position and target drive the deal animation, and its count is
	 * how many cards that seat shows.
	 */
	Card2[] seatCards;
	private boolean[][] revealed;
	/**
	 * Card values per player index, five slots each; -1 means unknown and is drawn face down on
	 * narrow screens.
	 */
	private byte[][] hands;
	private MenuItem2 checkCommand;

	static {
		CalraRel.classLoaded("ko");
	}

	public GameTable() {
		hands = new byte[5][5]; // 5 nguoi, 5 la
		checkCommand = new MenuItem2("Xét bài", new RechargeAction(this));
		// Screens wider than 200 pixels use the wide layout; seat 2 sits at the bottom centre,
		// seats 0 and 1 on the left, 3 and 4 on the right.
		if (Dialogs.screenWidth > 200) {
			this.seatCoords = new Coordinate[]{
				new Coordinate(slotWidth / 2, slotHeight / 2), 
				new Coordinate(slotWidth / 2, Dialogs.centerY + 12), 
				new Coordinate(Dialogs.centerX, Dialogs.screenHeight - 28),
				new Coordinate(Dialogs.screenWidth - slotWidth / 2, Dialogs.centerY + 12),
				new Coordinate(Dialogs.screenWidth - slotWidth / 2, slotHeight / 2)
			};
		} else {
			this.seatCoords = new Coordinate[]{
				new Coordinate(slotWidth, slotHeight + 5), 
				new Coordinate(slotWidth, Dialogs.centerY + 12),
				new Coordinate(Dialogs.centerX + 5, Dialogs.screenHeight - 10),
				new Coordinate(Dialogs.screenWidth, Dialogs.centerY + 12),
				new Coordinate(Dialogs.screenWidth, slotHeight + 5)
			};
		}
		this.seatCards = new Card2[5];
		this.revealed = new boolean[5][5];
		this.resetCards();
	}

	public final void resetCards() {
		for (int i = 0; i < 5; ++i) {
			// Each seat card starts with value -1 and is parked at the top centre by resetSeat, so
			// nothing is in flight.
			this.seatCards[i] = new Card2((byte) -1, true);
			this.resetSeat(i);
			for (int j = 0; j < 5; ++j) {
				this.revealed[i][j] = false;
				this.hands[i][j] = -1;
			}
		}
		TableScreen.updateTimestamp();
	}

	/**
	 * These are the shared play and pass buttons, so relabelling them changes their text
	 * everywhere they are used.
	 */
	private void setLabels() {
		this.rightCommand = fightButton;
		this.rightCommand.label = "Rút";
		
		this.middleCommand = passButton;
		this.middleCommand.label = "Dằn";
	}

	protected final void showPlayerMenu() {
		Vector vector = new Vector();
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			PlayerInfo2 player_info;
			// Lists only occupied seats other than the owner that have been dealt cards and whose
			// first card slot is still -1; the final entry covers all of them.
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1 || player_info.id == ownerId
			        || seatCards[TableScreen.seatTones[i]].count <= 0 || hands[i][0] != -1) {
				continue;
			}
			int position = player_info.id;
			vector.addElement(new MenuItem2(player_info.name, new IndexedAction3(this, position)));
		}
		vector.addElement(new MenuItem2("Xét hết", new AutoBetAction(this)));
		Dialogs.optionMenu.open(vector, 1);
	}
	/**
	 * Đặt cược
	 */
	protected final void placeBet(int i) {
		showWaitButton();
		BetSender.instance.sendBetRequest(playerCountLimit, betAmount, i);
	}

	public final void onRoundEnd() {
		this.showWaitButton();
		BetSender.instance.sendRoomCommand((int) this.playerCountLimit, (int) this.betAmount);
	}

	protected final void onEnterRoom() {
		this.showWaitButton();
		BetSender.instance.sendFailure(this.playerCountLimit, this.betAmount);
	}

	public final void enterRoom(byte room, byte table, int betId, int betLimit, Vector players) {
		super.enterRoom(room, table, betId, betLimit, players);
		// The seat order is rebuilt after the base class has set up the players for the new room.
		TableScreen.seatTones = buildSeatOrder(TableScreen.seatTones.length);
	}

	public final void update() {
		super.update();
		if (!this.isPlaying && !this.tableBusy) {
			return;
		}
		// startTime is the seconds elapsed since nowSeconds; roundStep minus it is the countdown
		// paint shows.
		TableScreen.startTime = (int) (System.currentTimeMillis() / 1000L - (long) TableScreen.nowSeconds);
		// When the countdown runs out on the local player's turn, a non-owner with a middle button
		// sends the timeout request through onEnterRoom.
		if (this.isPlaying && !this.leaving && !this.tableBusy && (long) TableScreen.roundStep - TableScreen.startTime < 0L
		        && this.middleCommand != null && MainMidlet.session.id != this.ownerId && MainMidlet.session.id == this.offsetX) {
			this.onEnterRoom(); // hết giờ
		}

		// Deal animation: once a seat's card reaches its target it is sent back to the top centre;
		// only the first arrival (count 0) gets a new target, and count rises by one per pass
		// until it caps at 5. Players 0 to 4 are read, so the list must hold five entries.
		for (int i = 0; i < 5; ++i) {
			PlayerInfo2 player_info;
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1
			        || this.seatCards[TableScreen.seatTones[i]].distance() != 0) {
				continue;
			}
			this.resetSeat(TableScreen.seatTones[i]);
			if (this.seatCards[TableScreen.seatTones[i]].count == 0) {
				this.setTargets(TableScreen.seatTones[i]);
			}
			if (this.seatCards[TableScreen.seatTones[i]].count < 5) {
				this.seatCards[TableScreen.seatTones[i]].count++;
			}
		}
	}

	private void setTargets(int i) {
		// Each card lands one buttonHeight right of the previous; with count 2 and buttonHeight 20
		// the target is the seat x plus 40.
		this.seatCards[i].targetX = this.seatCoords[i].x + buttonHeight * this.seatCards[i].count;
		this.seatCards[i].targetY = this.seatCoords[i].y;
	}

	private void resetSeat(int i) {
		// Setting position and target together makes the distance zero, so paintPendingCards skips
		// the card.
		this.seatCards[i].x = this.seatCards[i].targetX = Dialogs.centerX;
		this.seatCards[i].y = this.seatCards[i].targetY = 0;
	}

	public final void paint(Graphics graphics) {
		super.paint(graphics);
		Graphics g = graphics;
		TableScreen gameTable = this;
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			PlayerInfo2 player_info;
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1) {
				continue;
			}
			player_info.draw(g, seatPositionsWide[TableScreen.seatTones[i]].x, seatPositionsWide[TableScreen.seatTones[i]].y);
			gameTable.paintPlayerStatus(g, player_info, seatPositionsWide[TableScreen.seatTones[i]].x,
			        seatPositionsWide[TableScreen.seatTones[i]].y, Graphics.HCENTER | Graphics.BOTTOM);
			// While a round runs, names move 15 down on wide screens and 15 up on narrow ones, and
			// seat 2's name moves 60 up.
			int n = 0;
			if (gameTable.isPlaying || gameTable.tableBusy) {
				if (TableScreen.seatTones[i] != 2) {
					if (Dialogs.screenWidth > 200) {
						n = 15;
					} else {
						n = -15;
					}
				} else {
					n = -60;
				}
			}
			player_info.drawText(g, player_info.shortName, nameLabelsWide[TableScreen.seatTones[i]].x,
				nameLabelsWide[TableScreen.seatTones[i]].y + n, nameLabelsWide[TableScreen.seatTones[i]].level);
			
			// While playing, the turn holder's amount blinks: it is drawn only when frameCounter %
			// 20 is 11 to 19, so frame 25 (remainder 5) hides it.
			if (player_info.id != gameTable.offsetX || Dialogs.frameCounter % 20 > 10 || !gameTable.isPlaying) {
				int n2 = 0;
				// Labels at level 0 are pulled 14 pixels left.
				if (nameLabelsWide[TableScreen.seatTones[i]].level == 0) {
					n2 = 14;
				}
				if (player_info.id != gameTable.ownerId) {
					Fonts.memberFont.drawText(g, player_info.amountText,
						nameLabelsWide[TableScreen.seatTones[i]].x - n2,
						nameLabelsWide[TableScreen.seatTones[i]].y + 14 + n,
						nameLabelsWide[TableScreen.seatTones[i]].level);
				} else {
					Fonts.ownerFont.drawText(g, player_info.amountText,
						nameLabelsWide[TableScreen.seatTones[i]].x - n2,
						nameLabelsWide[TableScreen.seatTones[i]].y + 14 + n,
						nameLabelsWide[TableScreen.seatTones[i]].level);
				}
			}
			int n3;
			// The remaining seconds are drawn at the top centre only while positive and before
			// results set leaving.
			if ((gameTable.isPlaying || gameTable.tableBusy)
					&& (n3 = (int) ((long) TableScreen.roundStep - TableScreen.startTime)) > 0 && !this.leaving) {
				Fonts.timerFont.drawText(g, n3 + "", Dialogs.centerX, 10, 2);
			}
		}
		if (this.isPlaying || this.tableBusy) {
			this.paintCards(graphics);
			this.paintPendingCards(graphics);
		}
		// The top bar is painted last so it stays above the cards.
		super.paintTopBar(graphics);
	}

	private void paintCards(Graphics graphics) {
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			PlayerInfo2 player_info;
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1) {
				continue;
			}
			int x_shift = 0;
			// Seats 3 and 4 shift their row left by half its width; 4 cards with buttonHeight 20
			// move it 40 pixels.
			if (TableScreen.seatTones[i] > 2) {
				int n2 = Dialogs.screenWidth;
				x_shift = -buttonHeight * this.seatCards[TableScreen.seatTones[i]].count / 2;
			}
			// Row i of hands is read for player i but placed at that player's seat; on narrow
			// screens -1 values are drawn face down.
			for (int j = 0; j < this.seatCards[TableScreen.seatTones[i]].count; ++j) {
				Card2 card;
				(card = new Card2(this.hands[i][j], true)).x = seatCoords[TableScreen.seatTones[i]].x + buttonHeight * j + x_shift;
				card.y = seatCoords[TableScreen.seatTones[i]].y;
				if (Dialogs.screenWidth > 200) {
					card.drawLarge(graphics);
				} else if (card.value == -1) {
					card.drawBack(graphics);
				} else {
					card.drawSmall(graphics);
				}
			}
		}
	}

	private void paintPendingCards(Graphics graphics) {
		for (int i = 0; i < 5; ++i) {
			// Only cards still flying toward their target are drawn.
			if (this.seatCards[i].x == this.seatCards[i].targetX && this.seatCards[i].y == this.seatCards[i].targetY) {
				continue;
			}
			if (Dialogs.screenWidth > 200) {
				this.seatCards[i].drawLarge(graphics);
			} else {
				this.seatCards[i].drawBack(graphics);
			}
		}
	}

	public final void startRound(byte by, Vector vector, int n) {
		this.resetCards();
		TableScreen.resetReady();
		this.waitList = vector;
		// roundStep is the countdown length and offsetX the id of the player whose turn it is;
		// only that player gets the draw and pass labels.
		TableScreen.roundStep = by;
		this.offsetX = n;
		if (MainMidlet.session.id == n) {
			this.setLabels();
		} else {
			this.rightCommand = null;
		}
		this.isPlaying = true;
		// The vector must hold at least two cards; its first two are copied into the hands row at
		// currentIndex.
		this.hands[this.currentIndex][0] = ((Card2) this.waitList.elementAt(0)).value;
		this.hands[this.currentIndex][1] = ((Card2) this.waitList.elementAt(1)).value;
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			PlayerInfo2 player_info;
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1) {
				continue;
			}
			this.setTargets(TableScreen.seatTones[i]);
			this.seatCards[TableScreen.seatTones[i]].count = 0;
		}
	}

	public final void addCard(byte b, int n) {
		// For the local player, -1 means no card: only the pass button stays and nothing is
		// recorded.
		if (n == MainMidlet.session.id) {
			if (b == -1) {
				this.middleCommand = this.passButton;
				this.rightCommand = null;
				return;
			}
			this.waitList.addElement(new Card2(b, true));
			this.setLabels();
			// The owner gets the check command in the middle instead of the pass label.
			if (n == this.ownerId) {
				this.middleCommand = this.checkCommand;
			}
		} else {
			this.rightCommand = null;
		}
		int n2;
		if ((n2 = TableScreen.indexOfPlayer(n)) != -1) {
			// The card is stored at the seat's current count, so count must be below 5, and the
			// seat card is aimed at that slot.
			this.hands[n2][this.seatCards[TableScreen.seatTones[n2]].count] = b;
			this.setTargets(TableScreen.seatTones[n2]);
		}
	}

	public final void setTurn(int n, int n2) {
		TableScreen.updateTimestamp();
		TableScreen.roundStep = n2;
		this.offsetX = n;
		// The turn holder gets draw and pass labels, or draw and check if they own the table;
		// everyone else loses both buttons.
		if (n == MainMidlet.session.id) {
			this.setLabels();
			if (n == this.ownerId) {
				this.middleCommand = this.checkCommand;
				return;
			}
		} else {
			this.rightCommand = null;
			this.middleCommand = null;
		}
	}

	public final void showBetTip(byte[] array2, int n, int n2, String string2) {
		if (MainMidlet.session.id == this.ownerId) {
			this.setLabels();
			this.middleCommand = this.checkCommand;
		}
		int n3;
		if ((n3 = TableScreen.indexOfPlayer(n)) == -1) {
			return;
		}
		// Money moves between player n and the owner: a negative n2 shows it going to the owner, a
		// positive one coming from the owner; the owner's own entry shows none.
		if (n != this.ownerId) {
			if (n2 < 0) {
				this.showMoneyTransfer(n, this.ownerId, n2);
			} else {
				this.showMoneyTransfer(this.ownerId, n, n2);
			}
		}
		// array2 must hold at least five values, one per card slot.
		for (int i = 0; i < this.hands[n3].length; ++i) {
			this.hands[n3][i] = array2[i];
		}
		PopupTip popupTip;
		(popupTip = new PopupTip()).setText(string2);
		popupTip.layoutAbove(100, TableScreen.seatTones[n3]);
	}

	public final void showResults(byte[][] array, byte[] array2, int[] array3) {
		// leaving stops the countdown display and the timeout, and the continue button replaces
		// play and pass.
		this.leaving = true;
		this.tableBusy = false;
		this.rightCommand = this.continueButton;
		this.middleCommand = null;
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			PlayerInfo2 player_info;
			// Players with -1 in array2 keep their amount and cards; a hand whose first value is
			// -1 is not copied.
			if ((player_info = (PlayerInfo2) TableScreen.players.elementAt(i)).id == -1 || array2[i] == -1) {
				continue;
			}
			player_info.setAmount(array3[i]);
			for (int j = 0; j < this.hands[i].length && array[i][0] != -1; ++j) {
				this.hands[i][j] = array[i][j];
			}
		}
	}

	public final void showMoneyChange(int n, int n2) {
		if (n2 == 0) {
			return;
		}
		String s = "";
		// Negative amounts already carry a minus sign, so only positives get "+": 50 gives "+50",
		// -50 gives "-50".
		if (n2 > 0) {
			s += "+";
		}
		String s2 = s + n2;
		int n3 = TableScreen.indexOfPlayer(n);
		int n4 = 0;
		// The label moves 20 pixels inward: right for seats 0 and 1, left for 3 and 4, not at all
		// for seat 2.
		if (TableScreen.seatTones[n3] < 2) {
			n4 = 20;
		} else if (TableScreen.seatTones[n3] > 2) {
			n4 = -20;
		}
		Dialogs.addEffect(s2, seatPositionsWide[TableScreen.seatTones[n3]].x + n4,
			seatPositionsWide[TableScreen.seatTones[n3]].y, -1);
	}

	private void showMoneyTransfer(int n, int n2, int n3) {
		if (n3 == 0) {
			return;
		}
		// The text is always "+" with the absolute amount; direction comes from flying from seat n
		// to seat n2.
		String string2 = "+";
		int n4 = Math.abs(n3);
		string2 += n4;
		int n5 = TableScreen.indexOfPlayer(n);
		int n6 = TableScreen.indexOfPlayer(n2);
		int n7 = 0;
		int n8 = 0;
		if (TableScreen.seatTones[n5] < 2) {
			n7 = 30;
		} else if (TableScreen.seatTones[n5] > 2) {
			n7 = -30;
		}
		if (TableScreen.seatTones[n6] < 2) {
			n8 = 30;
		} else if (TableScreen.seatTones[n6] > 2) {
			n8 = -30;
		}
		Dialogs.addTimedEffect(string2, seatPositionsWide[TableScreen.seatTones[n5]].x + n7,
			seatPositionsWide[TableScreen.seatTones[n5]].y,
			seatPositionsWide[TableScreen.seatTones[n6]].x + n8,
			seatPositionsWide[TableScreen.seatTones[n6]].y);
	}

	public final void setRound(int n, int n2, byte[][] array, byte[] array3) {
		this.resetCards();
		this.tableBusy = true;
		// The given array becomes hands itself, not a copy, so writes through either reference are
		// shared.
		this.hands = array;
		TableScreen.roundStep = n2;
		this.offsetX = n;
		for (int i = 0; i < TableScreen.players.size(); ++i) {
			// Each seat's shown count comes from array3 by player index, so array3 needs one entry
			// per player.
			this.seatCards[TableScreen.seatTones[i]].count = array3[i];
		}
	}

	/**
	 * Gives package code direct access to the table's hands array.
	 */
	static byte[][] getHands(GameTable table) {
		return table.hands;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ko");
	}

	public static void staticSuperCleaningRoutine() {
		// Drops the shared instance reference.
		instance = null;
	}
}
