/*
 * Runs the table screen of a four-seat card game in which the local player picks cards from a
 * hand, arranges a play and tries to beat the cards last played. Server callbacks (onRoundStart,
 * onPlayerMove, onPlayerTurn, onHandDealt, onPlayerReached) change the shared state. Each frame,
 * handleInput moves the cursor and selection, update recomputes the card layout, the fly-in
 * easing, the turn timer and the soft keys, and render draws the four seats. seatOrder maps screen
 * seats (0 bottom for the local player, 1 right, 2 top, 3 left) to indices in players; extraY is
 * the cursor index in the local hand and extraX the id of the player to move.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class CardTableScreen extends GameScreen {

	/**
	 * Compared with GameCanvas.currentScreen in onPlayerTurn, so pass popups appear only while
	 * this instance is the screen shown.
	 */
	public static CardTableScreen instance7;

	/**
	 * Cards of the hand last played, drawn by paintHand at currentX/currentY; while this is empty,
	 * onExit skips the canBeat check, so any valid play is allowed.
	 */
	private Vector handCards;
	/**
	 * Cards given by onHandDealt, laid out at screen centre by paintTableCards; null after
	 * onRoundStart until the next onHandDealt.
	 */
	private Vector tableCards;
	/**
	 * Raw bytes and CardRules type of the hand last played, given to CardRules.canBeat in onExit.
	 */
	private byte[] handCardBytes;
	private byte handType;
	/**
	 * Bytes of the local player's raised cards and their CardRules type (-1 when they form no
	 * valid hand); rebuilt on every toggle and sent as the play by onExit.
	 */
	private byte[] selectedBytes;
	private byte selectedType;
	/**
	 * Y of the local player's card row and name, fixed in the constructor from the screen size.
	 */
	private int baseY;
	/**
	 * Left x of the local hand; update recomputes it, then render advances it by cardSpacing per
	 * card as it draws, so render needs update to have run earlier in the frame.
	 */
	private int firstCardX = 0;
	private int cardSpacing = 0;

	/**
	 * Index of the card picked up for reordering, or -1; while it is set, the horizontal keys and
	 * pointer drags move that card instead of the cursor.
	 */
	int selectedIndex = -1;
	/**
	 * Pointer flag that marks a release as ending a drag or a re-tap, so that release picks the
	 * card up instead of toggling it.
	 */
	private boolean dragging = false;
	/**
	 * Seeded with the clock in staticClinitSuperClone; adds 0 to 9 px of jitter to where each
	 * played hand lands.
	 */
	private static Random random;
	/**
	 * Position of the flying played hand, eased toward targetX/targetY by update; moving stays
	 * true until both axes are within 10 px.
	 */
	private int currentX;
	private int currentY;
	private int targetX;
	private int targetY;
	private boolean moving = false;
	/**
	 * True when the local player leads the round while holding card value 0; onExit then refuses
	 * any selection without byte 0.
	 */
	boolean mustPlayThree = false;
	/**
	 * seatOrder[s] is the index in players drawn at screen seat s.
	 */
	private int[] seatOrder = new int[4];
	/**
	 * Only soft key shown while a card is picked up.
	 */
	private MenuItem doneMenu;
	/**
	 * Sprite sheet whose 100 x 17 px rows are chosen by a player's starCount in render.
	 */
	private static Image cardSheet;
	
	/**
	 * baseY is screenHeight - 50 but not below 180, so height 208 gives 158, raised to 180;
	 * screens under 180 wide use screenHeight - 45 with no floor, so 176 x 208 gives 163.
	 */
	public CardTableScreen() {
		baseY = GameCanvas.screenHeight - 50;
		if (baseY < 180) {
			baseY = 180;
		}
		if (GameCanvas.screenWidth < 180) {
			baseY = GameCanvas.screenHeight - 45;
		}
		
		doneMenu = new MenuItem("Sắp bài xong", new ResetIndexAction(this));
	}

	/**
	 * Returns the table to empty: no played or dealt cards, no selection, cursor (extraY) and turn
	 * holder (extraX) both -1, queued updaters dropped, and the round neither started nor leaving.
	 */
	public void clearQueues() {
		handCards 		= new Vector();
		handType 		= -1;
		handCardBytes 	= new byte[0];
		extraY 			= -1;
		selectedBytes 	= new byte[0];
		selectedType 	= -1;
		extraX 			= -1;
		tableCards 		= new Vector();
		
		GameCanvas.updaters.removeAllElements();
		
		started 		= false;
		leaving 		= false;
	}

	/**
	 * Sorts in place by ascending value, swapping whenever an earlier card outranks a later one;
	 * equal values may change order. It takes n(n-1)/2 comparisons, 78 for a 13-card hand.
	 */
	private static void sortByRank(Vector cards) {
		for (int i = 0; i < cards.size() - 1; ++i) {
			for (int j = i + 1; j < cards.size(); ++j) {
				Card first = (Card) cards.elementAt(i);
				Card second = (Card) cards.elementAt(j);
				if (first.value > second.value) {
					Object tmp = cards.elementAt(j);
					cards.setElementAt(cards.elementAt(i), j);
					cards.setElementAt(tmp, i);
				}
			}
		}
	}

	/**
	 * Same as clearQueues, followed by a repaint of the table info.
	 */
	public void resetTable() {
		clearQueues();
		paintTableInfo();
	}

	/**
	 * Hiding first shows a yes/no dialog; what an answer does is left to ConfirmAction, which
	 * receives this screen.
	 */
	protected void onHide() {
		GameCanvas.showConfirmDialog("Bạn có chắc muốn bỏ lượt?", new ConfirmAction(this));
	}

	/**
	 * Sends nothing: it toggles the card under the cursor (extraY), rebuilds selectedBytes and
	 * selectedType, and pops up the hand name when the selection is a valid hand. The real send
	 * happens in onExit.
	 */
	private void playSelectedCards() {
		Vector myCards = ((Player) players.elementAt(seatOrder[0])).cards;
		((Card) myCards.elementAt(extraY)).selected = !((Card) myCards.elementAt(extraY)).selected;
		
		selectedBytes = ((Player) players.elementAt(seatOrder[0])).getSelectedCards();
		selectedType = CardRules.typeOf(selectedBytes);
		if (selectedType != -1) {
			CardRequest popup = new CardRequest();
			popup.setText(CardRules.handNames[selectedType]);
			popup.layoutAbove(10, -1);
		}
	}

	/**
	 * Starts the fly-in of a played hand. The target is near screen centre with 0 to 9 px of
	 * random jitter, 20 px lower on screens under 150 wide, and the start is just past the edge of
	 * the seat that played.
	 */
	private void setHandCards(byte[] cards, int seat) {
		targetX = GameCanvas.centerX + random.nextInt(10);
		targetY = GameCanvas.centerY - 20 + random.nextInt(10);
		if (GameCanvas.screenWidth < 150) {
			targetY += 20;
		}

		// the played hand flies in from the seat that played it
		switch (seat) {
		// A seat of 4, which the lookups in onPlayerMove give when no seat matches, hits no case,
		// so the hand starts from wherever the previous one stopped.
		case 0 : {
			currentX = GameCanvas.centerX;
			currentY = GameCanvas.screenHeight - 20;
			break;
		}
		case 1 : {
			currentX = GameCanvas.screenWidth + 10;
			currentY = GameCanvas.centerY - 20;
			break;
		}
		case 2 : {
			currentX = GameCanvas.centerX;
			currentY = -27;
			break;
		}
		case 3 : {
			currentX = -10;
			currentY = GameCanvas.centerY - 20;
		}
		}

		moving = true;
		handCards = new Vector();
		handCardBytes = cards;
		for (int i = 0; i < cards.length; ++i) {
			handCards.addElement(new Card(cards[i]));
		}

		handType = CardRules.typeOf(handCardBytes);
	}

	/**
	 * Validates the selection and sends it as the play; each failed rule shows a popup and returns
	 * without sending, so the turn stays with the local player.
	 */
	protected void onExit() {
		// On an opening under the byte-0 rule the selection must include byte 0; once it does, the
		// rule is dropped for later attempts.
		if (mustPlayThree) {
			boolean hasThree = false;

			for (int i = 0; i < selectedBytes.length; ++i) {
				if (selectedBytes[i] == 0) {
					hasThree = true;
				}
			}

			if (!hasThree) {
				CardRequest popup = new CardRequest();
				popup.setText("Bạn bắt buộc phải đánh bài chứa con 3 bích.");
				popup.layoutAbove(30, -1);
				return;
			}

			mustPlayThree = false;
		}

		// A play is free when nothing has been played since the table was last cleared; otherwise
		// CardRules.canBeat must accept it against the hand on the table.
		if (handCards != null && handCards.size() != 0
				&& !CardRules.canBeat(selectedBytes, selectedType, handCardBytes, handType)) {
			CardRequest popup = new CardRequest();
			popup.setText("Không cùng loại hoặc nhỏ hơn bài đang trên bàn.");
			popup.layoutAbove(30, -1);
			return;
		}

		// Clearing extraX and the pass key hides the play and pass keys in update until the server
		// names the next player through onPlayerMove or onPlayerTurn.
		PacketSender.instance.sendCommandWithData(roomId, tableId, selectedBytes);
		extraX = -1;
		rightSlot = null;
	}

	/**
	 * Pointer taps and drags are read first, then key presses; every handled key clears all key
	 * states, and the base screen handles the rest.
	 */
	public void handleInput() {
		if (started && ((Canvas) DisplayHolder.canvas).hasPointerEvents()) {
			Player player = (Player) players.elementAt(seatOrder[0]);
			if (player.cards != null) {
				if (player.cards.size() > 0) {
					if (player.cards.size() > 0) {
						// Hit box: it starts half a card left of the first card and is one
						// rowHeight wide per card; vertically it starts 30 px above the row's top
						// edge and is slotHeight + 15 tall.
						if (GameCanvas.isPointerInRect(firstCardX - slotWidth / 2, baseY - slotHeight / 2 - 30, rowHeight * player.cards.size(), slotHeight + 15)) {
							int index;
							int left;
							if (GameCanvas.pointerReleased) {
								left = firstCardX - slotWidth / 2;
								// Slot under the pointer. With firstCardX 29, slotWidth 40 and
								// rowHeight 18, left is 9, so a release at x 50 hits slot (50 - 9)
								// / 18 = 2.
								index = (GameCanvas.pressX - left) / rowHeight;
								// A release acts only on the slot the press moved the cursor to. A
								// plain tap drops a picked-up card there or toggles the card; a
								// release that ends a drag picks the card up at its new place.
								if (extraY == index) {
									if (!dragging) {
										if (selectedIndex == extraY) {
											selectedIndex = -1;
										} else {
											// Tapping a card that is already raised lowers it and
											// sets dragging, so the next release on it picks the
											// card up instead of toggling it again.
											if (((Card) player.cards.elementAt(extraY)).selected) {
												dragging = true;
											}

											((Card) player.cards.elementAt(extraY)).selected = !((Card) player.cards.elementAt(extraY)).selected;
											selectedBytes = player.getSelectedCards();
											selectedType = CardRules.typeOf(selectedBytes);
										}
									} else {
										dragging = false;
										selectedIndex = extraY;
									}
								}
							}

							// While the pointer is held, entering another slot with a card picked
							// up moves that card one slot toward the pointer per call; otherwise
							// the cursor follows the pointer, clamped to the hand.
							if (GameCanvas.pointerDown) {
								left = firstCardX - slotWidth / 2;
								index = (GameCanvas.pointerX - left) / rowHeight;
								if (extraY != index) {
									if (selectedIndex != -1) {
										// move the picked-up card one slot towards the pointer
										if (index < selectedIndex) {
											Card neighbour = (Card) player.cards.elementAt(selectedIndex - 1);
											player.cards.setElementAt(player.cards.elementAt(selectedIndex), selectedIndex - 1);
											player.cards.setElementAt(neighbour, selectedIndex);
											--selectedIndex;
										} else if (index > selectedIndex) {
											Card neighbour = (Card) player.cards.elementAt(selectedIndex + 1);
											player.cards.setElementAt(player.cards.elementAt(selectedIndex), selectedIndex + 1);
											player.cards.setElementAt(neighbour, selectedIndex);
											++selectedIndex;
										}

										extraY = selectedIndex;
										dragging = true;
										return;
									}

									dragging = false;
								}

								extraY = index;
								if (extraY < 0) {
									extraY = 0;
								}

								if (extraY >= player.cards.size()) {
									extraY = player.cards.size() - 1;
								}
							}
						}
					}
				}
			}
		}

		Vector myCards = ((Player) players.elementAt(seatOrder[0])).cards;
		if (myCards == null || myCards.size() == 0) {
			// No hand yet or none left: the card keys are used up here, so none acts after the deal.
			GameCanvas.keyPressed[4] = GameCanvas.keyPressed[6] = GameCanvas.keyPressed[8] = false;
		}
		// Key 6 moves the cursor one card right, wrapping from the last card to 0, or moves a
		// picked-up card one slot right, stopping at the end of the hand.
		if (GameCanvas.keyPressed[6]) {
			if (selectedIndex == -1) {
				++extraY;
				if (extraY >= myCards.size()) {
					extraY = 0;
				}

				if (extraY < 0) {
					extraY = myCards.size() - 1;
				}
			} else if (selectedIndex < myCards.size() - 1) {
				Card neighbour = (Card) myCards.elementAt(selectedIndex + 1);
				myCards.setElementAt(myCards.elementAt(selectedIndex), selectedIndex + 1);
				myCards.setElementAt(neighbour, selectedIndex);
				++selectedIndex;
				extraY = selectedIndex;
			}

			GameCanvas.clearKeyStates();
		} else if (GameCanvas.keyPressed[4]) {
			if (selectedIndex == -1) {
				--extraY;
				if (extraY >= myCards.size()) {
					extraY = 0;
				}

				if (extraY < 0) {
					extraY = myCards.size() - 1;
				}
			} else if (selectedIndex > 0) {
				Card neighbour = (Card) myCards.elementAt(selectedIndex - 1);
				myCards.setElementAt(myCards.elementAt(selectedIndex), selectedIndex - 1);
				myCards.setElementAt(neighbour, selectedIndex);
				--selectedIndex;
				extraY = selectedIndex;
			}

			GameCanvas.clearKeyStates();
		}

		// Key 2 first drops a picked-up card; only when no card is picked up does it toggle the
		// card under the cursor, and only if the cursor is inside the hand.
		if (GameCanvas.keyPressed[2]) {
			GameCanvas.clearKeyStates();
			if (selectedIndex != -1) {
				selectedIndex = -1;
				return;
			}

			if (myCards != null && extraY >= 0 && extraY < myCards.size()) {
				this.playSelectedCards();
			}
		}

		// Key 8 lowers the cursor card if it is raised, otherwise picks it up for moving; it
		// relies on extraY being a valid index into the hand.
		if (GameCanvas.keyPressed[8]) {
			GameCanvas.clearKeyStates();
			Card current = (Card) myCards.elementAt(extraY);
			if (current.selected) {
				this.playSelectedCards();
				return;
			}

			selectedIndex = extraY;
		}

		super.handleInput();
	}

	/**
	 * Runs once per frame: lays out the local hand, ticks countdown, eases the played hand,
	 * expires the turn timer and picks the soft keys for the current phase.
	 */
	public void update() {
		Player me;
		if (started) {
			me = (Player) players.elementAt(seatOrder[0]);
			if (me.cards != null && me.cards.size() != 0) {
				if (((Canvas) DisplayHolder.canvas).hasPointerEvents()) {
					// On touch screens each card gets an equal share of the width, at most half a
					// card wide.
					rowHeight = GameCanvas.screenWidth / me.cards.size();
					if (rowHeight > slotWidth / 2) {
						rowHeight = slotWidth / 2;
					}
				}

				// On key devices: (screenWidth - 60) / count + 1, capped at rowHeight and at least
				// 9, so width 240 with 13 cards gives 180 / 13 + 1 = 14. Touch devices use
				// rowHeight instead.
				this.cardSpacing = (GameCanvas.screenWidth - 60) / me.cards.size() + 1;
				if (this.cardSpacing > rowHeight) {
					this.cardSpacing = rowHeight;
				}

				if (this.cardSpacing < 9) {
					this.cardSpacing = 9;
				}

				if (((Canvas) DisplayHolder.canvas).hasPointerEvents()) {
					this.cardSpacing = rowHeight;
				}

				// Centres the row, because >> binds looser than -, so the whole difference is
				// halved: (240 - 14 * 13) >> 1 = 29. It never goes below half a card, which keeps
				// the first card on screen.
				this.firstCardX = GameCanvas.screenWidth - this.cardSpacing * me.cards.size() >> 1;
				if (this.firstCardX < slotWidth / 2) {
					this.firstCardX = slotWidth / 2;
				}
			}
		}

		if (countdown > 0) {
			--countdown;
		}

		this.leftSlot = menuCommand;
		// Closes half the remaining gap each frame. For x from 250 to 120 the steps are 185, 152,
		// 136, 128, after which the gap is under 10 px.
		if (this.currentX != this.targetX) {
			this.currentX += this.targetX - this.currentX >> 1;
		}

		if (this.currentY != this.targetY) {
			this.currentY += this.targetY - this.currentY >> 1;
		}

		if (GameCanvas.abs(this.targetX - this.currentX) < 10 && GameCanvas.abs(this.targetY - this.currentY) < 10) {
			this.moving = false;
		}

		// turnStartTime holds the deadline in milliseconds; nowSeconds also holds milliseconds and
		// feeds the countdown that render draws.
		if (turnStartTime != 0L) {
			nowSeconds = System.currentTimeMillis();
			if (nowSeconds > turnStartTime) {
				// turn timed out: pass automatically if it was ours
				if (extraX == GameMidlet.player.id) {
					PacketSender.instance.sendCommand(roomId, tableId);
					extraX = -1;
				}

				turnStartTime = 0L;
			}
		}

		Player other;
		if (!started) {
			// Before the round, the owner gets the start key and everyone else gets the ready key.
			if (ownerId == GameMidlet.player.id) {
				this.midSlot = startCommand;
				startCommand.label = "Bắt đầu";
				boolean allReady = true;
				int others = 0;

				for (int i = 0; i < players.size(); ++i) {
					other = (Player) players.elementAt(i);
					if (other.id == -1) {
						continue;
					} else if (other.id != GameMidlet.player.id && !other.ready) {
						allReady = false;
					} else if (other.id != GameMidlet.player.id) {
						++others;
					}
				}

				// Empty slots (id -1) are skipped. The label is blank on 2 frames in every 10,
				// so it blinks when every other player seated is ready and there is at least one.
				if (allReady && others > 0 && GameCanvas.frameCounter % 10 > 7) {
					startCommand.label = "";
				}
			} else {
				this.midSlot = readyCommand;
				readyCommand.label = "Sẵn sàng";

				for (int i = 0; i < players.size(); ++i) {
					other = (Player) players.elementAt(i);
					if (other.id == GameMidlet.player.id) {
						if (!other.ready) {
							if (GameCanvas.frameCounter % 10 > 7) {
								readyCommand.label = "";
							}
						} else {
							// Once ready, the key shows the un-ready label and is hidden while
							// countdown is above 0.
							readyCommand.label = "Không s.sàng";
							if (countdown == 0) {
								midSlot = readyCommand;
							} else {
								midSlot = null;
							}
						}
					}
				}
			}
		} else {
			// With a card picked up, only the done key shows.
			if (selectedIndex != -1) {
				this.leftSlot = null;
				this.rightSlot = null;
				this.midSlot = doneMenu;
				return;
			}

			if (!leaving) {
				// On the local player's turn pass is always offered, and play only when cards are
				// raised and CardRules calls them a valid hand.
				if (extraX == GameMidlet.player.id) {
					this.rightSlot = passCommand;
					me = (Player) players.elementAt(seatOrder[0]);
					if (me.getSelectedCards().length > 0) {
						if (selectedType != -1) {
							this.midSlot = playCommand;
							return;
						}

						this.midSlot = null;
						return;
					}

					this.midSlot = null;
					return;
				}

				this.rightSlot = null;
				this.midSlot = null;
				return;
			}

			// After countActivePlayers has set leaving, only the continue key shows.
			this.leftSlot = null;
			this.midSlot = continueCommand;
		}

		// Reached only before the round or while leaving, because every other started path returns
		// earlier.
		this.rightSlot = null;
	}

	/**
	 * Draws the base screen and the flying hand, then the seats from 3 down to 0 so the local row
	 * paints last, then the dealt cards, and finally the chat icon in screen coordinates.
	 */
	public void render(Graphics g) {
		super.render(g);
		// Once the flight settles, the hand is also drawn into BaseScreen.backBuffer. Pinning
		// target to current keeps the easing from moving it again.
		if (handCards != null && handCards.size() != 0) {
			this.paintHand(g);
			if (!moving) {
				this.paintHand(BaseScreen.backdropBuffer.getGraphics());
				targetX = currentX;
				targetY = currentY;
			}
		}

		for (int seat = seatOrder.length - 1; seat >= 0; --seat) {
			Player player = (Player) players.elementAt(seatOrder[seat]);
			Vector cards = player.cards;
			String timeLeft = "";
			if (turnStartTime != 0L) {
				// Seconds left: with a deadline 30 000 ms ahead, (now - deadline) / 1000 = -30,
				// shown as 30. Division truncates toward zero, so 29.5 s left shows 29.
				long elapsed = (nowSeconds - turnStartTime) / 1000L;
				timeLeft = timeLeft + (-elapsed);
			}

			if (seat == 0) {
				if (player != null) {
					player.drawName(g, player.shortName, GameCanvas.centerX + 17, this.baseY - 10, 0);
					player.drawStars(g, GameCanvas.centerX - 10, this.baseY - 20);

					if (started && player.id == extraX && midSlot != continueCommand) {
						drawLabel(g, timeLeft, GameCanvas.centerX, this.baseY - 65);
					}
				}

				if (started && cards != null && cards.size() > 0) {
					FontSet.bold.drawText(g, player.groupLabel, GameCanvas.centerX + 4, this.baseY + 3, 0);
					// Screens 128 wide or less shift the row 16 px right; the shift is applied
					// again every frame on top of update's value.
					if (GameCanvas.screenWidth <= 128) {
						this.firstCardX += 16;
					}

					Card selectedCard = null;

					for (int i = 0; i < cards.size(); ++i) {
						Card card = (Card) cards.elementAt(i);
						card.x = this.firstCardX;
						card.y = this.baseY;
						if (GameCanvas.screenWidth < 200) {
							card.y += 30;
						}

						// A raised card moves up 8 px and a picked-up card moves down 8 px, so a
						// raised card that is picked up stays level.
						if (card.selected) {
							card.y -= 8;
						}

						if (i == selectedIndex) {
							card.y += 8;
							selectedCard = card;
						}

						this.firstCardX += this.cardSpacing;
						if (GameCanvas.screenWidth < 150) {
							card.paintCompact(g);
						} else if (i == cards.size() - 1 || card.selected || i == selectedIndex - 1) {
							card.paintFull(g);
						} else if (((Canvas) DisplayHolder.canvas).hasPointerEvents()) {
							card.paintPartialTouch(g);
						} else {
							card.paintPartial(g);
						}

						if (i == extraY) {
							// The cursor arrow bobs 2 px: it sits at y - 50 for 5 frames in every
							// 10 and at y - 52 for the rest.
							int arrowY = GameCanvas.frameCounter % 10 > 4 ? card.y - 50 : card.y - 52;
							g.drawImage(arrowUpImage, card.x - 29, arrowY, 0);
						}
					}

					// Marks the picked-up card on 3 frames in every 10, when the counter mod 10 is
					// 7, 8 or 9.
					if (selectedCard != null && GameCanvas.frameCounter % 10 > 6) {
						FontSet.font.drawText(g, "~", selectedCard.x - 40, selectedCard.y - 30, 0);
						FontSet.font.drawText(g, "$", selectedCard.x - 10, selectedCard.y - 30, 0);
					}
				}

				if (started) {
					if (player.starCount != -1) {
						// A finished player shows the cardSheet row starCount * 17 px down.
						g.drawRegion(cardSheet, 0, player.starCount * 17, 100, 17, 0, GameCanvas.centerX, this.baseY - 10, 17);
					}
				} else {
					FontSet.bold.drawText(g, player.groupLabel, GameCanvas.centerX + 4, this.baseY + 3, 0);
				}

				this.paintStatusIcon(g, player, GameCanvas.centerX - 10, this.baseY - 20, 33);
			}

			// The side and top seats are skipped when empty (id -1).
			if (seat == 3 && player.id != -1) {
				player.drawStars(g, 20, GameCanvas.centerY - 40);

				if (player != null) {
					player.drawName(g, player.shortName, 18, GameCanvas.centerY, 0);
					if (player.id == extraX && midSlot != continueCommand) {
						drawLabel(g, timeLeft, 15, GameCanvas.centerY + 31);
					}
				}

				FontSet.bold.drawText(g, player.groupLabel, 5, GameCanvas.centerY + 14, 0);
				if (started && player.starCount != -1) {
					g.drawRegion(cardSheet, 0, player.starCount * 17, 100, 17, 5, 10, GameCanvas.centerY, 6);
				}

				this.paintStatusIcon(g, player, 20, GameCanvas.centerY - 40, 33);
			}

			if (seat == 2 && player.id != -1) {
				player.drawStars(g, GameCanvas.centerX - 10, 18);

				if (player != null) {
					player.drawName(g, player.shortName, GameCanvas.centerX + 17, 17, 0);
					if (player.id == extraX && midSlot != continueCommand) {
						drawLabel(g, timeLeft, GameCanvas.centerX, 55);
					}
				}

				FontSet.bold.drawText(g, player.groupLabel, GameCanvas.centerX + 4, 31, 0);
				if (started && player.starCount != -1) {
					g.drawRegion(cardSheet, 0, player.starCount * 17, 100, 17, 0, GameCanvas.centerX, 5, 17);
				}

				this.paintStatusIcon(g, player, GameCanvas.centerX - 10, 18, 33);
			}

			if (seat == 1 && player.id != -1) {
				int rightX = GameCanvas.screenWidth + 20;
				player.drawStars(g, rightX - 35, GameCanvas.centerY - 40);

				if (player != null) {
					player.drawName(g, player.shortName, rightX - 20, GameCanvas.centerY, 1);
					if (player.id == extraX && midSlot != continueCommand) {
						drawLabel(g, timeLeft, rightX - 35, GameCanvas.centerY + 31);
					}
				}

				FontSet.bold.drawText(g, player.groupLabel, rightX - 20, GameCanvas.centerY + 14, 1);
				if (started && player.starCount != -1) {
					g.drawRegion(cardSheet, 0, player.starCount * 17, 100, 17, 6, GameCanvas.screenWidth - 30, GameCanvas.centerY, 6);
				}

				this.paintStatusIcon(g, player, rightX - 35, GameCanvas.centerY - 40, 33);
			}
		}

		if (started) {
			this.paintTableCards(g);
		}

		// Removes any translation and clip left by the drawing above, so the chat icon lands in
		// screen coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		super.paintChatIcon(g);
	}

	/**
	 * Lays the dealt cards in a centred row at most 12 px apart; for width 240 and 5 cards, 180 /
	 * 5 + 1 = 37 is capped to 12 and the first x is 120 - 30 + 6 = 96.
	 */
	private void paintTableCards(Graphics g) {
		if (tableCards != null) {
			if (tableCards.size() != 0) {
				int spacing = (GameCanvas.screenWidth - 60) / tableCards.size() + 1;
				if (spacing > 12) {
					spacing = 12;
				}

				int x = GameCanvas.centerX - (spacing * tableCards.size() >> 1) + 6;
				int y = GameCanvas.centerY;

				for (int i = 0; i < tableCards.size(); ++i) {
					Card card = (Card) tableCards.elementAt(i);
					card.x = x;
					card.y = y;
					x += spacing;
					if (GameCanvas.screenWidth < 150) {
						card.paintCompact(g);
					} else if (i == tableCards.size() - 1) {
						card.paintFull(g);
					} else {
						card.paintPartial(g);
					}
				}

			}
		}
	}

	/**
	 * Same layout as paintTableCards, centred on the fly-in position; handCards must be non-empty,
	 * or the spacing division fails.
	 */
	private void paintHand(Graphics g) {
		int spacing = (GameCanvas.screenWidth - 60) / handCards.size() + 1;
		if (spacing > 12) {
			spacing = 12;
		}

		int x = currentX - (spacing * handCards.size() >> 1) + 6;
		int y = currentY;

		for (int i = 0; i < handCards.size(); ++i) {
			Card card = (Card) handCards.elementAt(i);
			card.x = x;
			card.y = y;
			x += spacing;
			if (GameCanvas.screenWidth < 150) {
				card.paintCompact(g);
			} else if (i == handCards.size() - 1) {
				card.paintFull(g);
			} else {
				card.paintPartial(g);
			}
		}

	}

	/**
	 * Small timer label: a filled 20 x 15 box with an outline, placed around x, with the text
	 * drawn on it.
	 */
	private static void drawLabel(Graphics g, String text, int x, int y) {
		g.setColor(16776365);
		g.fillRect(x - 10, y - 1, 20, 15);
		g.setColor(332544);
		g.drawRect(x - 10, y - 1, 20, 15);
		FontSet.small.drawText(g, text, x, y, 2);
	}

	/**
	 * Starts a round: marks it started, checks the byte-0 rule again, sorts the local hand, gives
	 * every other player 13 face-down cards, rebuilds seatOrder, starts the turn clock and names
	 * the first player.
	 */
	public void onRoundStart(int firstPlayerId, byte turnSeconds, Vector myCards) {
		started = true;
		mustPlayThree = false;
		// The byte-0 rule applies only when visible2 is set and the local player leads.
		if (visible2 && firstPlayerId == GameMidlet.player.id) {
			for (int i = 0; i < myCards.size(); ++i) {
				Card card = (Card) myCards.elementAt(i);
				if (card.value == 0) {
					mustPlayThree = true;
					break;
				}
			}
		}

		tableCards = null;
		handCards = new Vector();
		handType = -1;
		handCardBytes = new byte[0];
		leaving = false;
		sortByRank(myCards);
		String firstName = "";
		int activeCount = 0;

		int index;
		for (index = 0; index < players.size(); ++index) {
			Player player = (Player) players.elementAt(index);
			// A starCount of -1 hides the finishing row from the previous round.
			player.starCount = -1;
			if (player.id != -1) {
				++activeCount;
			}

			if (player.id == firstPlayerId) {
				firstName = player.getName();
			}

			if (player.id != GameMidlet.player.id) {
				// other players get 13 face-down cards
				player.cards = new Vector();

				for (int i = 0; i < 13; ++i) {
					player.cards.addElement(new Card((byte) -1));
				}
			} else {
				player.cards = myCards;
				seatOrder[0] = index;
			}
		}

		// Same mapping as rebuildSeats: the following indices wrap around, so 4 players with the
		// local one at index 2 give [2, 3, 0, 1].
		index = seatOrder[0] + 1;

		for (int seat = 1; seat < seatOrder.length; ++seat) {
			if (index >= players.size()) {
				index = 0;
			}

			seatOrder[seat] = index++;
		}

		// with two players, seat the opponent across the table
		if (activeCount == 2) {
			// With players only at indices 2 and 3, [2, 3, 0, 1] becomes [2, 0, 3, 1], putting the
			// opponent at seat 2.
			if (((Player) players.elementAt(seatOrder[1])).id != -1) {
				int tmp = seatOrder[2];
				seatOrder[2] = seatOrder[1];
				seatOrder[1] = tmp;
			} else if (((Player) players.elementAt(seatOrder[3])).id != -1) {
				index = seatOrder[2];
				seatOrder[2] = seatOrder[3];
				seatOrder[3] = index;
			}
		}

		counter = turnSeconds;
		// The deadline is turnSeconds from now, and a local leader gets the pass key at once.
		turnStartTime = System.currentTimeMillis() + turnSeconds * 1000;
		if (firstPlayerId == GameMidlet.player.id) {
			rightSlot = passCommand;
		}

		CardRequest popup = new CardRequest();
		popup.setText(firstName + " đi trước.");
		popup.layoutAbove(20, -1);

		handType = -1;
		handCardBytes = new byte[0];
		// The cursor starts on the third card, and the first player holds the turn.
		extraY = 2;
		extraX = firstPlayerId;
	}

	/**
	 * Handles a play: it animates the play from the player's seat, or for the local player
	 * animates the current selection and removes the played bytes from the hand, then passes the
	 * turn on and restarts the clock.
	 */
	public void onPlayerMove(int playerId, byte[] played, int nextPlayerId) {
		mustPlayThree = false;
		int seat = 0;
		if (playerId != GameMidlet.player.id) {

			while (seat < 4 && ((Player) players.elementAt(seatOrder[seat])).id != playerId) {
				++seat;
			}

			this.setHandCards(played, seat);
		} else {
			// The local fly-in uses selectedBytes, while removeCards uses played.
			this.setHandCards(selectedBytes, 0);
			((Player) players.elementAt(seatOrder[0])).removeCards(played);
			extraY = 0;
		}

		extraX = nextPlayerId;
		if (extraX == GameMidlet.player.id) {
			if (((Player) players.elementAt(seatOrder[0])).getSelectedCards().length == 0) {
				rightSlot = passCommand;
			} else {
				rightSlot = playCommand;
			}
		} else {
			rightSlot = null;
		}

		// A counter of 0 falls back to 30 seconds.
		if (counter == 0) {
			counter = 30;
		}

		turnStartTime = System.currentTimeMillis() + counter * 1000;
	}

	/**
	 * Handles a pass: a popup appears at the passer's seat (seat 0 for the local player or any id
	 * not seated), the turn moves on, and on a new round the hand to beat is cleared so the next
	 * play is free.
	 */
	public void onPlayerTurn(int playerId, int nextPlayerId, boolean newRound) {
		int seat = 0;
		if (newRound) {
			this.paintTableInfo();
		}

		if (playerId != GameMidlet.player.id) {

			while (seat < 4 && ((Player) players.elementAt(seatOrder[seat])).id != playerId) {
				++seat;
			}
		}

		String name = getPlayerName(playerId);
		String message;
		// An empty name from getPlayerName shows the left-table text instead of the pass text.
		if (name.equals("")) {
			message = "Rời bàn";
		} else {
			message = "Bỏ lượt";
		}

		if (GameCanvas.currentScreen == instance7) {
			CardRequest popup = new CardRequest();
			popup.setText(message);
			popup.layoutAbove(60, seat);
		}

		extraX = nextPlayerId;
		if (newRound) {
			handCards = new Vector();
			handType = -1;
			handCardBytes = new byte[0];
		}

		if (extraX == GameMidlet.player.id) {
			if (((Player) players.elementAt(seatOrder[0])).getSelectedCards().length == 0) {
				rightSlot = passCommand;
			} else {
				rightSlot = playCommand;
			}
		} else {
			rightSlot = null;
		}

		turnStartTime = System.currentTimeMillis() + counter * 1000;
	}

	/**
	 * Floats a signed score change near the player's seat, and a delta of 0 shows nothing. The
	 * position jitters with frameCounter: at frame 7, seat 0 gets y + 15 and x + 10. Direction is
	 * +1 for seat 2, 0 for an unseated id and -1 otherwise.
	 */
	public void showScoreChange(int playerId, int delta) {
		if (delta != 0) {
			String text = "";
			if (delta > 0) {
				text = text + "+";
			}

			text = text + delta;
			int seat = 0;
			if (playerId != GameMidlet.player.id) {
				while (seat < 4 && ((Player) players.elementAt(seatOrder[seat])).id != playerId) {
					++seat;
				}
			}

			int x;
			int direction;
			int y;
			switch (seat) {
			case 0 : {
				direction = -1;
				y = GameCanvas.screenHeight - 100 + 5 * (GameCanvas.frameCounter % 4);
				x = GameCanvas.centerX - 30 + 10 * (GameCanvas.frameCounter % 6);
				break;
			}
			case 1 : {
				direction = -1;
				y = GameCanvas.centerY - 50 + 5 * (GameCanvas.frameCounter % 4);
				x = GameCanvas.screenWidth - 30;
				break;
			}
			case 2 : {
				direction = 1;
				y = 20 + 5 * (GameCanvas.frameCounter % 4);
				x = GameCanvas.centerX;
				break;
			}
			case 3: {
				direction = -1;
				y = GameCanvas.centerY - 50 + 5 * (GameCanvas.frameCounter % 4);
				x = 30;
				break;
			}
			// Card 4 (no match) shows the text at screen centre.
			default: {
				direction = 0;
				y = GameCanvas.centerY - 60;
				x = GameCanvas.centerX;
			}
			}

			GameCanvas.addEffectText(text, x, y, direction);
		}
	}

	/**
	 * Pops a message up at the player's seat; ids found in none of the four seats give seat 4,
	 * which the popup receives as is.
	 */
	public void showSeatMessage(int playerId, String message) {
		int seat = 0;
		if (playerId != GameMidlet.player.id) {
			while (seat < 4 && ((Player) players.elementAt(seatOrder[seat])).id != playerId) {
				++seat;
			}
		}

		CardRequest popup = new CardRequest();
		popup.setText(message);
		popup.layoutAbove(100, seat);
	}

	/**
	 * Shows the given cards at table centre and empties that player's card vector.
	 */
	public void onHandDealt(int playerId, byte[] cards) {
		CardRules.checkSelection(cards);
		tableCards = new Vector();

		for (int i = 0; i < cards.length; ++i) {
			tableCards.addElement(new Card(cards[i]));
		}

		for (int i = 0; i < players.size(); ++i) {
			Player player = (Player) players.elementAt(i);
			if (player.id == playerId && player.cards != null) {
				player.cards.removeAllElements();
			}
		}

	}

	/**
	 * Records a finishing place: starCount takes the rank, the player is no longer ready, and
	 * delta is added to group, which is copied to the local profile for the local player. The
	 * popup shows rank + 1, so rank 0 reads 1.
	 */
	public void onPlayerReached(int playerId, byte rank, int delta, int ignored) {
		int seat = 0;

		while (seat < 4) {
			Player player = (Player) players.elementAt(seatOrder[seat]);
			if (player.id == playerId) {
				player.starCount = rank;
				player.ready = false;
				player.computeStars();
				player.setGroup(player.group + delta);
				if (player.id == GameMidlet.player.id) {
					GameMidlet.player.setGroup(player.group);
				}
				break;
			}
			++seat;
		}

		this.showSeatMessage(playerId, "Tới " + new StringBuffer().append(rank + 1).toString());
	}

	/**
	 * Only sets leaving, which makes update show the continue key.
	 */
	public void countActivePlayers() {
		leaving = true;
	}

	/**
	 * Shows a notice at the local seat and gives the turn to the local player.
	 */
	public void showNotice(String message) {
		CardRequest popup = new CardRequest();
		popup.setText(message);
		popup.layoutAbove(100, 0);
		extraX = GameMidlet.player.id;
	}

	/**
	 * Either value of connected ends the round on this screen.
	 */
	public void onConnectionChanged(boolean connected) {
		started = false;
	}

	/**
	 * Clears the turn holder, which hides the play and pass keys in update.
	 */
	static void resetTurn(CardTableScreen screen, int ignored) {
		screen.extraX = -1;
	}

	/**
	 * Loads cardSheet from the card pack and seeds random. The static initializer runs it, and it
	 * must run again after staticSuperCleaningRoutine before render or setHandCards use those
	 * fields.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ja");
		ResourceLoader.openPack("/card.on");
		cardSheet = ResourceLoader.loadImage("toi");
		ResourceLoader.closePack();
		random = new Random();
		random.setSeed(System.currentTimeMillis());
	}

	/**
	 * Drops the shared instance and both static resources.
	 */
	public static void staticSuperCleaningRoutine() {
		instance7 = null;
		cardSheet = null;
		random = null;
	}

	/**
	 * Re-maps the seats after the base screen records the table and its player list.
	 */
	public void enterTable(byte roomId, byte tableId, int ownerId, int maxPlayers, Vector players) {
		super.enterTable(roomId, tableId, ownerId, maxPlayers, players);
		rebuildSeats();
	}

	public void setPlayerAt(int index, Player player) {
		super.setPlayerAt(index, player);
		rebuildSeats();
	}

	/**
	 * Finds the local player's index for seat 0 and fills seats 1 to 3 with the following indices,
	 * wrapping; with two players seated, the opponent moves to seat 2. If the local id is not
	 * found, seat 0 keeps its old index.
	 */
	private void rebuildSeats() {
		int activeCount = 0;

		int index;
		for (index = 0; index < players.size(); ++index) {
			Player player = (Player) players.elementAt(index);
			if (player.id != -1) {
				++activeCount;
			}

			if (player.id == GameMidlet.player.id) {
				seatOrder[0] = index;
			}
		}

		index = seatOrder[0] + 1;

		for (int seat = 1; seat < seatOrder.length; ++seat) {
			if (index >= players.size()) {
				index = 0;
			}

			seatOrder[seat] = index++;
		}

		if (activeCount == 2) {
			if (((Player) players.elementAt(seatOrder[1])).id != -1) {
				int tmp = seatOrder[2];
				seatOrder[2] = seatOrder[1];
				seatOrder[1] = tmp;
			} else if (((Player) players.elementAt(seatOrder[3])).id != -1) {
				index = seatOrder[2];
				seatOrder[2] = seatOrder[3];
				seatOrder[3] = index;
			}
		}

	}

	static {
		// Loads the shared image and random source when the class is first initialized.
		staticClinitSuperClone();
	}
}
