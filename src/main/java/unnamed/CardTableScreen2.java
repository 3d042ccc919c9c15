/*
 * Runs a four-seat card table screen in which the local player arranges, selects and plays cards
 * from a hand, and other seats show face-down hands plus whatever they play. Input from keys or a
 * touch screen goes through handleInput. It moves a cursor (offsetY), flags cards as selected, or
 * moves a held card (selectedIndex). update recomputes the hand layout, the soft-key commands, the
 * pile animation and the turn deadline each frame, and paint then draws the table. Callbacks such
 * as startRound, onPlayed, onTurnEnd and onTurnAssigned feed in turn changes, and all of them
 * share seatOrder, the turn owner in offsetX and the deadline in startTime.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class CardTableScreen2 extends TableScreen
{
	/**
	 * Singleton reference; onTurnEnd compares it with the current screen before showing a popup,
	 * and staticSuperCleaningRoutine sets it back to null.
	 */
	public static CardTableScreen2 instance;

	/** Vị trí hiện tại của bài vừa đánh (animation). */
	private int pileX, pileY;

	/** Bài đang nằm trên bàn. */
	private Vector playedCards;
	/**
	 * Raw values of the cards on the table, paired with playedType; an empty array together with
	 * type -1 means nothing is on the table to beat.
	 */
	private byte[] playedValues;
	/**
	 * Hand type of playedValues as returned by CardRules2.typeOf, or -1.
	 */
	private byte playedType;

	/**
	 * Cards shown face up in the middle by showBottomCards; startRound sets it to null and
	 * clearQueues sets it to an empty Vector, and paintBottomCards handles both.
	 */
	private Vector bottomCards;
	/**
	 * Maps screen seats (0 bottom = local player, 1 right, 2 top, 3 left) to indexes in players;
	 * rebuilt by updateSeats and startRound.
	 */
	private int[] seatOrder = new int[4];

	/** Nước đi của người chơi. */
	private byte[] selectedValues;
	/**
	 * Type of selectedValues per CardRules2.typeOf; -1 when the selection forms no recognized
	 * hand, which hides the play command in update.
	 */
	private byte selectedType;

	/** Nút xắp bài xong. */
	private MenuItem2 arrangeMenu;

	/** Toạ độ y của bài trên tay. */
	private int handY;

	/** Vị trí bắt đầu của bài trên tay. */
	private int handStartX = 0;

	/** Khoảng cách các lá bài trên tay. */
	private int cardSpacing = 0;

	/** Hình thứ hạng về đích. */
	private static Image statusIcons2;

	/** Index của lá bài đang được giữ để di chuyển. */
	int selectedIndex = -1;

	/** Đang kéo lá bài. */
	private boolean dragging = false;

	/**
	 * Shared generator used only to jitter where a played pile lands; reseeded from the clock at
	 * class load and in staticClinitSuperClone.
	 */
	private static Random random;

	/** Đích của animation bài vừa đánh. */
	private int targetX, targetY;
	/**
	 * True while the played pile is still sliding toward its target; paint bakes the pile into the
	 * board background once it turns false.
	 */
	private boolean animating = false;

	/**
	 * Set in startRound when the local player moves first and holds a card of value 0; onRoundEnd
	 * then rejects any play without that card, and any recorded play clears it.
	 */
	boolean mustStartWithThree = false;
	
	/**
	 * Loads the shared images and seeds the generator once per class load; staticClinitSuperClone
	 * repeats the same steps.
	 */
	static
	{
	  calrarel.CalraRel.classLoaded("sr");
		
		ResourceLoader2.preload("/card.on");

    statusIcons2 = ResourceLoader2.loadImage("toi");

		ResourceLoader2.flush();

		random = new Random();
		random.setSeed(System.currentTimeMillis());
	}

	/**
	 * Drops all table state: no played cards, no selection, offsetY -1 for no cursor and offsetX
	 * -1 for no turn owner. It also empties the shared drawables list and leaves play mode.
	 */
	public final void clearQueues()
	{
		playedCards = new Vector();
		playedType = -1;
		playedValues = new byte[0];
		offsetY = -1;

		selectedValues = new byte[0];
		selectedType = -1;
		offsetX = -1;

		bottomCards = new Vector();

		Dialogs.drawables.removeAllElements();
		isPlaying = false;
		leaving = false;
	}

	/**
	 * Exchange sort, ascending by card value, done in place on the given Vector: each slot i is
	 * compared with every later slot and swapped when larger, so equal values keep their relative
	 * order only by chance. For example, values 5,2,9,2 become 2,2,5,9 after the passes.
	 */
	private static void sortCards(Vector cards)
	{
		for (int i = 0; i < cards.size() - 1; i++)
		{
			for (int j = i + 1; j < cards.size(); j++)
			{
				Card2 c1 = (Card2)cards.elementAt(i);
				Card2 c2 = (Card2)cards.elementAt(j);

				if (c1.value > c2.value)
				{
					Object temp = cards.elementAt(j);
					cards.setElementAt(cards.elementAt(i), j);
					cards.setElementAt(temp, i);
				}
			}
		}
	}

	public CardTableScreen2()
	{
		// Places the hand 50 px above the bottom edge but never above y=180. A 320 px tall screen
		// gives 270, and a 200 px one would give 150, which is raised to 180.
		handY = Dialogs.screenHeight - 50;

		if (handY < 180)
			handY = 180;
		
		// Narrow screens override the clamp and sit 45 px from the bottom, even when that is above
		// 180.
		if (Dialogs.screenWidth < 180)
			handY = Dialogs.screenHeight - 45;

		// Command offered instead of the usual ones while a card is held (see update).
		arrangeMenu = new MenuItem2("Sắp bài xong", new ArrangeDoneAction(this));
	}

	/**
	 * Full reset followed by paintInfo from the base screen.
	 */
	public final void resetAll()
	{
		clearQueues();
		paintInfo();
	}

	/**
	 * Asks for confirmation and hands the answer to ForfeitAction bound to this table.
	 */
	protected final void onEnterRoom()
	{
		Dialogs.showConfirm("Bạn có chắc muốn bỏ lượt?", new ForfeitAction(this));
	}

	/**
	 * Chọn lá bài đang trỏ.
	 */
	private void toggleSelection()
	{
		// Hand of the local player, found through seat 0; the cursor index offsetY must be inside
		// it, which callers check before calling.
		Vector cards = ((PlayerInfo2)players.elementAt(seatOrder[0])).cards;

		((Card2)cards.elementAt(offsetY)).selected = !((Card2)cards
		    .elementAt(offsetY)).selected;

		// Rebuilds the selection from all flagged cards rather than tracking only this one card,
		// so selectedValues always matches the hand flags after a toggle.
		selectedValues = ((PlayerInfo2)players.elementAt(seatOrder[0]))
		    .getSelectedCards();
		selectedType = CardRules2.typeOf(selectedValues);

		// A popup naming the hand appears only when the selection forms a recognized type;
		// unrecognized selections stay silent.
		if (selectedType != -1)
		{
			PopupTip trial = new PopupTip();
			trial.setText(CardRules2.handNames[selectedType]);
			trial.layoutBelow(10, -1);
		}
	}

	/**
	 * Đưa bài vừa đánh lên bàn.
	 */
	private void playCards(byte[] values, int position)
	{
		// Landing point is near screen centre with 0..9 px of random jitter on each axis, so piles
		// played one after another do not stack exactly.
		targetX = Dialogs.centerX + random.nextInt(10);
		targetY = Dialogs.centerY - 20 + random.nextInt(10);

		if (Dialogs.screenWidth < 150)
			targetY += 20;

		// The start point is just past the screen edge of the seat that played: bottom for 0,
		// beyond the right edge for 1, above the top for 2, beyond the left edge for 3. An index
		// of 4 matches no case and keeps the previous pileX/pileY.
		switch (position)
		{
		case 0:
			pileX = Dialogs.centerX;
			pileY = Dialogs.screenHeight - 20;
			break;

		case 1:
			pileX = Dialogs.screenWidth + 10;
			pileY = Dialogs.centerY - 20;
			break;

		case 2:
			pileX = Dialogs.centerX;
			pileY = -27;
			break;

		case 3:
			pileX = -10;
			pileY = Dialogs.centerY - 20;
			break;
		}

		// update moves pileX/pileY toward targetX/targetY from here on; the Card2 objects built
		// below replace the previous pile.
		animating = true;

		playedCards = new Vector();
		playedValues = values;

		for (int i = 0; i < values.length; i++)
			playedCards.addElement(new Card2(values[i]));

		playedType = CardRules2.typeOf(playedValues);
	}

	/**
	 * Validates the local selection before sending it. First comes the opening-card rule, then,
	 * when the table already holds cards, CardRules2.canBeat against them; either failure shows a
	 * popup and returns without sending.
	 */
	protected final void onRoundEnd()
	{
		if (mustStartWithThree)
		{
			boolean threeFound = false;

			// Value 0 is the card the popup message demands; any selected card with that value
			// satisfies the rule.
			for (int i = 0; i < selectedValues.length; i++)
				if (selectedValues[i] == 0)
					threeFound = true;

			if (!threeFound)
			{
				PopupTip error = new PopupTip();
				error.setText("Bạn bắt buột phải đánh bài chứa con 3 bích.");
				error.layoutBelow(30, -1);
				return;
			}

			mustStartWithThree = false;
		}

		// With an empty table any selection passes this check, so the first play of a trick is
		// limited only by the opening rule.
		if (playedCards != null && playedCards.size() != 0)
		{
			if (!CardRules2.canBeat(selectedValues, selectedType, playedValues,
			    playedType))
			{
				PopupTip error = new PopupTip();
				error.setText("Không cùng loại hoặc nhỏ hơn bài đang trên bàn.");
				error.layoutBelow(30, -1);
				return;
			}
		}

		// Sends the selected values along with the table's player limit and bet; the hand itself
		// is trimmed later in onPlayed, not here.
		PacketSender2.instance.sendBytes(playerCountLimit, betAmount,
		    selectedValues);
		
		// Clearing the turn owner hides the pass/play commands in update and stops the deadline in
		// update from sending a second command.
		offsetX = -1;
		this.middleCommand = null;
	}

	/**
	 * Pointer handling runs first, then the number keys (6 right, 4 left, 2 select, 8 hold), then
	 * the base class; several branches return early and skip the base class.
	 */
	public final void handleInput()
	{
		if (isPlaying && ((Canvas)DisplayHolder.instance).hasPointerEvents())
		{
			// Kiểm tra điểm bấm có nằm trên bài trên tay không
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(seatOrder[0]);

			// Hit box for the hand: it starts half a slot left of handStartX and is buttonHeight
			// wide per card, since on touch screens update makes cardSpacing equal to
			// buttonHeight. It reaches 30 px above the hand row to cover raised cards.
			if (player.cards != null && player.cards.size() > 0 && 
					player.cards.size() > 0 && 
					Dialogs.isTouchIn(
					handStartX - slotWidth / 2,
					handY - slotHeight / 2 - 30, 
					buttonHeight * player.cards.size(), 
					slotHeight + 15))
			{
				// Bấm lên lá bài
				if (Dialogs.pointerReleased)
				{
					// Card under the finger. With handStartX 29, slotWidth 40 and buttonHeight 18,
					// the box starts at 9, so a release at x=60 gives (60-9)/18 = 2.
					int pressIndex = (Dialogs.pointerX - (handStartX - slotWidth / 2)) / buttonHeight;
							
					// A release counts only on the card the cursor is already on, so the first
					// touch of a card just moves the cursor there (in the pointerDown block
					// below).
					if (offsetY == pressIndex)
					{
						if (!dragging)
						{
							// Releasing on the held card drops the hold.
							if (selectedIndex == offsetY)
								selectedIndex = -1;
							else
							{
								// Tapping a card that is already selected deselects it and arms
								// dragging, so the next release on the same card turns it into the
								// held card (the else branch below).
								if (((Card2)player.cards.elementAt(offsetY)).selected)
									dragging = true;

								((Card2)player.cards.elementAt(offsetY)).selected = 
									!((Card2)player.cards.elementAt(offsetY)).selected;

								selectedValues = player.getSelectedCards();
								selectedType = CardRules2.typeOf(selectedValues);
							}
						}
						else
						{
							// Giữ lá bài để di chuyển
							dragging =false;
							selectedIndex = offsetY;
						}// end if
					}// end if
				}// end if	

				// Kéo sang lá khác: di chuyển lá đang giữ hoặc dời con trỏ
				if (Dialogs.pointerDown)
				{
					// While the finger is down on a different card, a held card moves one step
					// toward it per call and the cursor follows; with nothing held, the cursor
					// jumps to the card under the finger, clamped to the hand.
					int dragIndex = (Dialogs.pointerX - (handStartX - slotWidth / 2)) / buttonHeight;
					
					if (offsetY != dragIndex)
					{
						if (selectedIndex == -1)
						{
							dragging = false;
						}
						else
						{
							if (dragIndex < selectedIndex)
							{
								Card2 temp = (Card2)player.cards.elementAt(selectedIndex - 1);

								player.cards.setElementAt(player.cards.elementAt(selectedIndex),selectedIndex - 1);
								player.cards.setElementAt(temp, selectedIndex);

								selectedIndex--;
							}
							else if (dragIndex > selectedIndex)
							{
								Card2 temp = (Card2)player.cards.elementAt(selectedIndex + 1);

								player.cards.setElementAt(player.cards.elementAt(selectedIndex), selectedIndex + 1);
								player.cards.setElementAt(temp, selectedIndex);

								selectedIndex++;
							}
							
							offsetY = selectedIndex;
							dragging = true;

							// Returning here skips the key checks and the base class for this
							// frame.
							return;
						}
					}

					offsetY = dragIndex;

					if (offsetY < 0)
						offsetY = 0;
					if (offsetY >= player.cards.size())
						offsetY = player.cards.size() - 1;
					
				}// end if
			}// end if
		}// end if

		Vector cards = ((PlayerInfo2)players.elementAt(seatOrder[0])).cards;

		// No hand yet or none left: the card keys are used up here, so none acts after the deal.
		if (cards == null || cards.size() == 0)
			Dialogs.keysDown[4] = Dialogs.keysDown[6] = Dialogs.keysDown[8] = false;

		// Phím 6: sang phải
		if (Dialogs.keysDown[6])
		{
			// With no held card, key 6 moves the cursor and wraps: from the last card it goes to
			// index 0. With a held card, the card moves one slot right and stops at the end.
			if (selectedIndex == -1)
			{
				offsetY++;

				if (offsetY >= cards.size())
					offsetY = 0;
				if (offsetY < 0)
					offsetY = cards.size() - 1;
			}
			else
			{
				if (selectedIndex < cards.size() - 1)
				{
					Card2 temp = (Card2)cards.elementAt(selectedIndex + 1);

					cards.setElementAt(cards.elementAt(selectedIndex),
					    selectedIndex + 1);
					cards.setElementAt(temp, selectedIndex);

					selectedIndex++;
					offsetY = selectedIndex;
				}
			}

			// clearKeys is called so one press acts only once per frame.
			Dialogs.clearKeys();
		}
		// Phím 4: sang trái
		else if (Dialogs.keysDown[4])
		{
			if (selectedIndex == -1)
			{
				offsetY--;

				if (offsetY >= cards.size())
					offsetY = 0;

				if (offsetY < 0)
					offsetY = cards.size() - 1;
			}
			else
			{
				if (selectedIndex > 0)
				{
					Card2 temp = (Card2)cards.elementAt(selectedIndex - 1);

					cards.setElementAt(cards.elementAt(selectedIndex),
					    selectedIndex - 1);
					cards.setElementAt(temp, selectedIndex);

					selectedIndex--;
					offsetY = selectedIndex;
				}
			}

			Dialogs.clearKeys();
		}

		// Phím 2: chọn / bỏ chọn lá bài
		if (Dialogs.keysDown[2])
		{
			Dialogs.clearKeys();

			// Key 2 first drops any hold and returns; only when nothing is held does it flag or
			// unflag the cursor card.
			if (selectedIndex != -1)
			{
				selectedIndex = -1;

				return;
			}

			// Bounds are checked here because key 2 is not among the keys cleared for an empty
			// hand.
			if (cards != null && offsetY >= 0 && offsetY < cards.size())
				toggleSelection();
		}

		// Phím 8: giữ lá bài để di chuyển
		if (Dialogs.keysDown[8])
		{
			Dialogs.clearKeys();

			// Safe to index only because key 8 is cleared when the hand is empty; offsetY must
			// still be in range.
			Card2 card = (Card2)cards.elementAt(offsetY);

			// Key 8 on a flagged card unflags it instead of holding it; only unflagged cards can
			// be picked up.
			if (card.selected)
			{
				toggleSelection();
				return;
			}

			selectedIndex = offsetY;
		}

		super.handleInput();
	}

	/**
	 * Tính các vị trí sẽ vẽ, nút lệnh, animation di chuyển lá bài...
	 */
	public final void update()
	{
		// Layout is recomputed every frame from the current hand size, because paint advances
		// handStartX while it draws and playing cards shrinks the hand.
		if (isPlaying)
		{
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(seatOrder[0]);

			if (player.cards != null && player.cards.size() != 0)
			{
				if (((Canvas)DisplayHolder.instance).hasPointerEvents())
				{
					// On touch screens each card gets an equal share of the width, capped at half
					// a slot. For example, 240 px and 13 cards give 18.
					buttonHeight = Dialogs.screenWidth / player.cards.size();

					if (buttonHeight > slotWidth / 2)
						buttonHeight = slotWidth / 2;
				}

				// Key-based spacing: (240-60)/13+1 = 14 for 13 cards on a 240 px screen, then
				// capped at buttonHeight and raised to at least 9.
				cardSpacing = (Dialogs.screenWidth - 60) / player.cards.size() + 1;

				if (cardSpacing > buttonHeight)
					cardSpacing = buttonHeight;

				if (cardSpacing < 9)
					cardSpacing = 9;
				
				// Touch screens throw away the value above and use buttonHeight, so drawing
				// matches the hit test in handleInput.
				if (((Canvas)DisplayHolder.instance).hasPointerEvents())
				{
					cardSpacing = buttonHeight;
				}
				
				// Centers the hand. With 240 px, spacing 14 and 13 cards this gives (240-182)>>1 =
				// 29, and it is kept at least half a slot from the left edge.
				handStartX = Dialogs.screenWidth - cardSpacing * player.cards.size();
				handStartX >>= 1;

				if (handStartX < slotWidth / 2)
					handStartX = slotWidth / 2;
			}
		}

		if (this.countdown > 0)
			this.countdown--;

		leftCommand = menuButton;

		// Each frame covers half the remaining distance. From 250 toward 120 the pile goes to 185,
		// 152, 136 and then 128, where both gaps are under 10 and the animation is treated as
		// finished.
		if (pileX != targetX)
			pileX += (targetX - pileX) >> 1;

		if (pileY != targetY)
			pileY += (targetY - pileY) >> 1;

		if (Dialogs.abs(targetX - pileX) < 10
		    && Dialogs.abs(targetY - pileY) < 10)
			animating = false;

		// startTime is a deadline in milliseconds. When it passes during the local player's turn,
		// a command with the table's limit and bet is sent once, and the turn owner is cleared.
		if (startTime != 0)
		{
			nowSeconds = System.currentTimeMillis();

			if (nowSeconds > startTime)
			{
				if (offsetX == MainMidlet.session.id)
				{
					PacketSender2.instance.sendCommand(playerCountLimit,
					    betAmount);
					offsetX = -1;
				}

				startTime = 0;
			}
		}

		if (!isPlaying)
		{
			if (ownerId == MainMidlet.session.id)
			{
				rightCommand = startButton;
				startButton.label = "Bắt đầu";

				// Counts seated players other than the owner and requires every one of them to be
				// active; empty seats (id -1) are ignored.
				boolean ready = true;
				int others = 0;

				for (int i = 0; i < players.size(); i++)
				{
					PlayerInfo2 player = (PlayerInfo2)players.elementAt(i);

					if (player.id == -1)
						continue;
					else if (player.id != MainMidlet.session.id && !player.active)
						ready = false;
					else if (player.id != MainMidlet.session.id)
						others++;
				}

				if (ready && others > 0)
				{
					// Blanks the label on 2 frames out of every 10 so that it blinks once everyone
					// seated is ready and someone besides the owner is.
					if (Dialogs.frameCounter % 10 > 7)
						startButton.label = "";
				}
			}
			else
			{
				rightCommand = readyButton;
				readyButton.label = "Sẵn sàng";

				for (int i = 0; i < players.size(); i++)
				{
					PlayerInfo2 player = (PlayerInfo2)players.elementAt(i);

					if (player.id == MainMidlet.session.id)
					{
						// A non-active local player sees the ready label blink on 2 of every 10
						// frames. Once ready, the label changes and the command is hidden until
						// countdown drops to 0.
						if (!player.active)
						{
							if (Dialogs.frameCounter % 10 > 7)
								readyButton.label = "";
						}
						else
						{
							readyButton.label = "Không s.sàng";

							if (countdown == 0)
								rightCommand = readyButton;
							else
								rightCommand = null;
						}
					}
				}
			}

			this.middleCommand = null;
		}
		else
		{
			// While a card is held only the arrange command is offered, and the rest of the
			// command logic is skipped.
			if (selectedIndex != -1)
			{
				leftCommand = null;
				this.middleCommand = null;
				rightCommand = arrangeMenu;

				return;
			}

			// Nếu chưa xong ván...
			if (!leaving)
			{
				// On the local player's turn, passing is always offered; playing is offered only
				// when cards are selected and selectedType recognizes them.
				if (offsetX == MainMidlet.session.id)
				{
					this.middleCommand = passButton;

					byte[] selected = ((PlayerInfo2)players.elementAt(seatOrder[0]))
					.getSelectedCards();

					if (selected.length > 0)
					{
						if (selectedType != -1)
							rightCommand = fightButton;
						else
							rightCommand = null;
					}
					else
						rightCommand = null;
				}
				else
				{
					this.middleCommand = null;
					rightCommand = null;
				}
			}
			else
			{
				// Đã xong ván
				leftCommand = null;
				rightCommand = continueButton;

				this.middleCommand = null;
			}
		}
	}

	public final void paint(Graphics g)
	{
		// Played cards are drawn before the seats, so hands and names appear on top of the pile.
		super.paint(g);

		// Bài vừa đánh, vẽ trên bàn
		if (playedCards != null && playedCards.size() != 0)
		{
			paintPlayedCards(g);

			// Khi kết thúc animation cho lá bài di chuyển, vẽ lá bài lên
			// nền bàn
			if (!animating)
			{
				// Once the pile has landed it is drawn into the board background as well, and the
				// target is pinned to the current position so update stops moving it.
				paintPlayedCards(Screen.boardBackground.getGraphics());

				targetX = pileX;
				targetY = pileY;
			}
		}

		// Vẽ hết lá bài của 4 người chơi
		for (int i = seatOrder.length - 1; i >= 0; i--)
		{
			// Seats are drawn from 3 down to 0, so the local hand at seat 0 is painted last and
			// ends up on top.
			PlayerInfo2 bottomPlayer = (PlayerInfo2)players.elementAt(seatOrder[i]);
			Vector cards = bottomPlayer.cards;

			String bubbleText = "";

			// Shows the whole seconds left until the deadline. A deadline 15000 ms ahead gives
			// (now-start)/1000 = -15, negated to "15"; update resets startTime to 0 after the
			// deadline, which leaves the bubble empty.
			if (startTime != 0)
			{
				long leftSeconds = (nowSeconds - startTime) / 1000;
				bubbleText += -leftSeconds;
			}

			switch (i)
			{
				case 0:
				{
					if (bottomPlayer != null)
					{
						bottomPlayer.drawText(g, bottomPlayer.shortName,
						    Dialogs.centerX + 17, handY - 10, 0);
						bottomPlayer.draw(g, Dialogs.centerX - 10, handY - 20);

						if (isPlaying && bottomPlayer.id == offsetX && rightCommand != continueButton)
							drawBubble(g, bubbleText, Dialogs.centerX, handY - 65);
					}

					if (isPlaying && cards != null && cards.size() > 0)
					{
						Fonts.amountFont.drawText(g, bottomPlayer.amountText,
						    Dialogs.centerX + 4, handY + 3, 0);

						// handStartX is consumed here as a running x position; the next update
						// restores it.
						if (Dialogs.screenWidth <= 128)
							handStartX += 16;

						Card2 selected = null;

						for (int j = 0; j < cards.size(); j++)
						{
							Card2 card = (Card2)cards.elementAt(j);
							card.x = handStartX;
							card.y = handY;

							// Narrow screens push the hand 30 px lower. Selected cards are raised
							// 8 px, and a held card is lowered 8 px and remembered so the symbols
							// can be drawn around it.
							if (Dialogs.screenWidth < 200)
							{
								card.y += 30;
							}

							if (card.selected)
								card.y -= 8;
							if (j == selectedIndex)
							{
								card.y += 8;
								selected = card;
							}

							handStartX += cardSpacing;

							// The last card, any selected card and the card just left of the held
							// one use the last-card drawing; very narrow screens use the compact
							// drawing for every card.
							if (Dialogs.screenWidth < 150)
								card.drawCompact(g);
							else if (j == cards.size() - 1 || card.selected || j == selectedIndex - 1)
								card.drawLastCard(g);
							else
							{
								if (((Canvas)DisplayHolder.instance).hasPointerEvents())
									card.drawTouchCard(g);
								else
									card.drawCard(g);
							}

							// The cursor arrow bobs 2 px, switching position every 5 frames.
							if (j == offsetY)
							{
								int iconY = (Dialogs.frameCounter % 10) > 4 ? card.y - 50
								    : card.y - 52;
								g.drawImage(TableScreen.arrowUpImage, card.x - 29,
								    iconY, 0);
							}
						}

						// Hiển thị ký hiệu quanh lá đang giữ
						if (selected != null && Dialogs.frameCounter % 10 > 6)
						{
							Fonts.symbolFont.drawText(g, "~", selected.x - 40,
							    selected.y - 30, 0);
							Fonts.symbolFont.drawText(g, "$", selected.x - 10,
							    selected.y - 30, 0);
						}
					}

					if (isPlaying)
					{
						// Rank icons are rows 17 px high in one strip, so rank 2 reads the region
						// starting at y=34.
						if (bottomPlayer.rank != -1)
							g.drawRegion(statusIcons2, 0, bottomPlayer.rank * 17, 100,
							    17, 0, Dialogs.centerX, handY - 10, 17);
					}
					else
						Fonts.amountFont.drawText(g, bottomPlayer.amountText,
						    Dialogs.centerX + 4, handY + 3, 0);

					paintPlayerStatus(g, bottomPlayer, Dialogs.centerX - 10, handY - 20, 33);
					break;
				}
				case 3:
					if (bottomPlayer.id != -1)
					{
						int align = 0;

						int x = 20;

						bottomPlayer.draw(g, x, Dialogs.centerY - 40);

						if (bottomPlayer != null)
						{
							bottomPlayer.drawText(g, bottomPlayer.shortName, x - 2, Dialogs.centerY, 0);

							if (bottomPlayer.id == offsetX && rightCommand != continueButton)
								drawBubble(g, bubbleText, x - 5, Dialogs.centerY + 31);
						}

						Fonts.amountFont.drawText(g, bottomPlayer.amountText, x - 15, Dialogs.centerY + 14, align);

						if (isPlaying && bottomPlayer.rank != -1)
							g.drawRegion(statusIcons2, 0, bottomPlayer.rank * 17, 100, 17, 5, x - 10, Dialogs.centerY, 6);

						paintPlayerStatus(g, bottomPlayer, x, Dialogs.centerY - 40, 33);
					}
					break;
					
				case 2:
					if (bottomPlayer.id != -1)
					{
						int align = 0;

						bottomPlayer.draw(g, Dialogs.centerX - 10, 18);

						if (bottomPlayer != null)
						{
							bottomPlayer.drawText(g, bottomPlayer.shortName, Dialogs.centerX + 17, 17, 0);

							if (bottomPlayer.id == offsetX && rightCommand != continueButton)
								drawBubble(g, bubbleText, Dialogs.centerX, 55);
						}

						Fonts.amountFont.drawText(g, bottomPlayer.amountText, Dialogs.centerX + 4, 31, 0);

						if (isPlaying && bottomPlayer.rank != -1)
							g.drawRegion(statusIcons2, 0, bottomPlayer.rank * 17, 100, 17, align, Dialogs.centerX, 5, 17);

						paintPlayerStatus(g, bottomPlayer, Dialogs.centerX - 10, 18, 33);
					}
					break;
					
				case 1:
					if (bottomPlayer.id != -1)
					{
						int align = 1;
						int x = Dialogs.screenWidth + 20;

						bottomPlayer.draw(g, x - 35, Dialogs.centerY - 40);

						if (bottomPlayer != null)
						{
							bottomPlayer.drawText(g, bottomPlayer.shortName, x - 20, Dialogs.centerY, align);

							if (bottomPlayer.id == offsetX && rightCommand != continueButton)
								drawBubble(g, bubbleText, x - 35, Dialogs.centerY + 31);
						}

						Fonts.amountFont.drawText(g, bottomPlayer.amountText, x - 20, Dialogs.centerY + 14, align);

						if (isPlaying && bottomPlayer.rank != -1)
							g.drawRegion(statusIcons2, 0, bottomPlayer.rank * 17, 100, 17, 6, Dialogs.screenWidth - 30, Dialogs.centerY, 6);

						paintPlayerStatus(g, bottomPlayer, x - 35, Dialogs.centerY - 40, 33);
					}
					break;
			}
		}

		// Vẽ mấy lá bài ở dưới khi chơi
		if (isPlaying)
			paintBottomCards(g);

    // Resets translation and clip to the full screen so whatever translation or clip the drawing
    // above left on g does not shift the top bar.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    super.paintTopBar(g);
	}

	/**
	 * Vẽ mấy lá bài ở đáy, khi đang đánh.
	 */
	private void paintBottomCards(Graphics g)
	{
		// Both null and empty mean nothing to show.
		if (bottomCards == null || bottomCards.size() == 0)
			return;

		// Tìm khoảng cách lá bài
		int cardOffset = (Dialogs.screenWidth - 60) / bottomCards.size() + 1;

		// Same spacing rule as the played pile: (width-60)/count+1, capped at 12 px.
		if (cardOffset > 12)
			cardOffset = 12;

		// Bắt đầu vị trí vẽ
		int x = Dialogs.centerX - ((cardOffset * bottomCards.size()) >> 1) + 6;
		int y = Dialogs.centerY;

		// Vẽ
		for (int i = 0; i < bottomCards.size(); i++)
		{
			Card2 card = (Card2)bottomCards.elementAt(i);
			card.x = x;
			card.y = y;

			x += cardOffset;

			if (Dialogs.screenWidth < 150)
				card.drawCompact(g);
			else if (i == bottomCards.size() - 1)
				card.drawLastCard(g);
			else
				card.drawCard(g);
		}
	}

	private void paintPlayedCards(Graphics g)
	{
		// The caller guarantees a non-empty pile, so the division cannot be by zero. With 240 px
		// and 5 cards the spacing is 37, capped to 12, and x starts at pileX-30+6.
		int cardOffset = (Dialogs.screenWidth - 60) / playedCards.size() + 1;

		if (cardOffset > 12)
			cardOffset = 12;

		int x = pileX - ((cardOffset * playedCards.size()) >> 1) + 6;
		int y = pileY;

		for (int i = 0; i < playedCards.size(); i++)
		{
			Card2 card = (Card2)playedCards.elementAt(i);
			card.x = x;
			card.y = y;

			x += cardOffset;

			if (Dialogs.screenWidth < 150)
				card.drawCompact(g);
			else if (i == playedCards.size() - 1)
				card.drawLastCard(g);
			else
				card.drawCard(g);
		}
	}

	/**
	 * Draws a 20x15 box centred on x with a 1 px outline and the text on top; used for the turn
	 * countdown.
	 */
	private static void drawBubble(Graphics g, String text, int x, int y)
	{
		final int INIT_BUBBLE_COLOR = 0xFFFCAD;
		final int BOUNDARY_BUBBLE_COLOR = 0x051300;

		g.setColor(INIT_BUBBLE_COLOR);
		g.fillRect(x - 10, y - 1, 20, 15);

		g.setColor(BOUNDARY_BUBBLE_COLOR);
		g.drawRect(x - 10, y - 1, 20, 15);

		Fonts.bubbleFont.drawText(g, text, x, y, 2);
	}

	/**
	 * Begins a round. It sets the opening-card rule, sorts the dealt hand, gives every other seat
	 * 13 face-down cards, rebuilds seat order and starts the first turn deadline.
	 */
	public final void startRound(int position, byte roundTime, Vector cards)
	{
		isPlaying = true;
		mustStartWithThree = false;

		// The opening rule applies only when the local player is active, moves first and was dealt
		// value 0.
		if (active && position == MainMidlet.session.id)
		{
			for (int i = 0; i < cards.size(); i++)
			{
				Card2 card = (Card2)cards.elementAt(i);

				if (card.value == 0)
				{
					mustStartWithThree = true;
					break;
				}
			}
		}

		// Clearing the middle cards and the table pile here means a new round never shows the
		// previous round's cards.
		bottomCards = null;
		playedCards = new Vector();
		playedType = -1;
		playedValues = new byte[0];
		leaving = false;

		// Sắp xếp bài
		sortCards(cards);

		String name = "";
		int activeCount = 0;

		// Xoá hạng, đếm người chơi, tìm tên người đi trước
		for (int i = 0; i < players.size(); i++)
		{
			// Every rank icon is reset for the new round; empty seats (id -1) still count toward
			// nothing but get face-down cards too.
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(i);
			player.rank = -1;

			if (player.id != -1)
				activeCount++;
			if (player.id == position)
				name = player.getName();

			// Người chơi khác: tạo 13 lá bài úp
			if (player.id != MainMidlet.session.id)
			{
				player.cards = new Vector();

				for (int j = 0; j < 13; j++)
					player.cards.addElement(new Card2((byte)-1));
			}
			else
			{
				// Mình: dùng bài được chia
				player.cards = cards;
				// The dealt Vector itself becomes the local hand, so later sorting, removal and
				// rearranging act on the same object.
				seatOrder[0] = i;
			}
		}

		// Tính lại vị trí
		int offset = seatOrder[0] + 1;

		// Seats follow players order after the local player, wrapping at the end. With 4 players
		// and the local player at index 2, the order is 2,3,0,1.
		for (int i = 1; i < seatOrder.length; i++)
		{
			if (offset >= players.size())
				offset = 0;

			seatOrder[i] = offset++;
		}

		// Nếu chỉ có 2 người thì đổi vị trí
		if (activeCount == 2)
		{
			// With exactly two seated players, the opponent is swapped into seat 2 so the two face
			// each other across the table.
			if (((PlayerInfo2)players.elementAt(seatOrder[1])).id != -1)
			{
				int temp = seatOrder[2];
				seatOrder[2] = seatOrder[1];
				seatOrder[1] = temp;
			}
			else if (((PlayerInfo2)players.elementAt(seatOrder[3])).id != -1)
			{
				int temp = seatOrder[2];
				seatOrder[2] = seatOrder[3];
				seatOrder[3] = temp;
			}
		}

		roundStep = roundTime;
		// Deadline in milliseconds, roundTime seconds from now; roundStep keeps the length for
		// later turns.
		startTime = System.currentTimeMillis() + (roundTime * 1000);

		if (position == MainMidlet.session.id)
			middleCommand = passButton;

		PopupTip trial = new PopupTip();
		trial.setText(name + " đi trước.");
		trial.layoutBelow(20, -1);

		playedType = -1;
		playedValues = new byte[0];
		// Cursor starts on the third card, and offsetX takes the first mover's id as the turn
		// owner.
		offsetY = 2;
		offsetX = position;
	}

	/**
	 * Records a play. The pile starts from the seat of the player who played, and for the local
	 * player the played values are also removed from the hand. The turn then passes to nextTurn
	 * with a fresh deadline.
	 */
	public final void onPlayed(int position, byte[] cards, int nextTurn)
	{
		mustStartWithThree = false;

		if (position != MainMidlet.session.id)
		{
			int index;

			// If no seat holds that id, index ends at 4 and playCards keeps its previous start
			// point.
			for (index = 0; index < 4; index++)
			{
				if (((PlayerInfo2)players.elementAt(seatOrder[index])).id == position)
					break;
			}

			playCards(cards, index);
		}
		else
		{
			// The local pile is built from the current selection, while the hand is trimmed by the
			// values passed in.
			playCards(selectedValues, 0);

			((PlayerInfo2)players.elementAt(seatOrder[0])).removeCardsByValue(cards);
			offsetY = 0;
		}

    offsetX = nextTurn;

		if (offsetX == MainMidlet.session.id)
		{
			byte[] selected = ((PlayerInfo2)players.elementAt(seatOrder[0]))
			.getSelectedCards();

			// When the turn comes back to the local player, the middle command depends on whether
			// cards are already selected.
			if (selected.length == 0)
			{
				this.middleCommand = passButton;
			}
			else
			{
				this.middleCommand = fightButton;
			}
		}
		else
		{
			this.middleCommand = null;
		}

		// Mặc định 30 giây nếu chưa có thời gian lượt
		if (roundStep == 0)
			roundStep = 30;
		
		// Every turn after a play gets roundStep seconds, 30 when no length was set.
		startTime = System.currentTimeMillis() + (roundStep * 1000);
	}

	/**
	 * Seat order is recomputed after the base class updates the player list, because seatOrder
	 * indexes into it.
	 */
	public final void enterRoom(byte currLevel, byte nextLevel, int tax, int tile, Vector infos)
	{
		super.enterRoom(currLevel, nextLevel, tax, tile, infos);
		updateSeats();
	}

	public final void setPlayer(int position, PlayerInfo2 info)
	{
		super.setPlayer(position, info);
		updateSeats();
	}

	/**
	 * Xếp lại chỗ ngồi.
	 */
	private void updateSeats()
	{
		// Same seat rotation and two-player swap as in startRound, but the hand and ranks are left
		// untouched.
		int activeCount = 0;

		for (int i = 0; i < players.size(); i++)
		{
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(i);

			if (player.id != -1)
				activeCount++;

			if (player.id == MainMidlet.session.id)
				seatOrder[0] = i;
		}

		int offset = seatOrder[0] + 1;

		for (int i = 1; i < seatOrder.length; i++)
		{
			if (offset >= players.size())
				offset = 0;

			seatOrder[i] = offset++;
		}

		// Nếu chỉ có 2 người thì đổi vị trí
		if (activeCount == 2)
		{
			if (((PlayerInfo2)players.elementAt(seatOrder[1])).id != -1)
			{
				int temp = seatOrder[2];
				seatOrder[2] = seatOrder[1];
				seatOrder[1] = temp;
			}
			else if (((PlayerInfo2)players.elementAt(seatOrder[3])).id != -1)
			{
				int temp = seatOrder[2];
				seatOrder[2] = seatOrder[3];
				seatOrder[3] = temp;
			}
		}
	}

	/**
	 * Handles a player giving up the turn. It may clear the table first, shows a label at that
	 * player's seat, and then moves the turn to nextTurn with a new deadline.
	 */
	public final void onTurnEnd(int position, int nextTurn, boolean clearCards)
	{
		int index = 0;

		if (clearCards)
			paintInfo();

		if (position == MainMidlet.session.id)
		{
			index = 0;
		}
		else
		{
			for (index = 0; index < 4; index++)
			{
				if (((PlayerInfo2)players.elementAt(seatOrder[index])).id == position)
					break;
			}
		}

		String name = getPlayerName(position);
		// An empty name picks the first label, a known name the second.
		String text = name.equals("") ? "Rời bàn" : "Bỏ lượt";

		// The popup is shown only while this table is the current screen.
		if (Dialogs.currentScreen == CardTableScreen2.instance)
		{
			PopupTip trial = new PopupTip();
			trial.setText(text);
			trial.layoutBelow(60, index);
		}

		offsetX = nextTurn;

		// Clearing the pile lets the next player play any hand, since onRoundEnd skips canBeat on
		// an empty table.
		if (clearCards)
		{
			playedCards = new Vector();
			playedType = -1;
			playedValues = new byte[0];
		}

		if (offsetX == MainMidlet.session.id)
		{
			byte[] selected = ((PlayerInfo2)players.elementAt(seatOrder[0]))
			.getSelectedCards();

			if (selected.length == 0)
			{
				this.middleCommand = passButton;
			}
			else
			{
				this.middleCommand = fightButton;
			}
		}
		else
		{
			this.middleCommand = null;
		}

		startTime = System.currentTimeMillis() + (roundStep * 1000);
	}

	/**
	 * Shows a floating money change near the seat; zero shows nothing. Positive amounts get a "+"
	 * sign, and negative ones already carry "-" from the int conversion.
	 */
	public final void showMoneyChange(int position, int moneyChange)
	{
		if (moneyChange == 0)
			return;

		String text = "";

		if (moneyChange > 0)
			text = text + "+";

		text += moneyChange;

		int index = 0;

		if (position == MainMidlet.session.id)
			index = 0;
		else
		{
			for (index = 0; index < 4; index++)
			{
				if (((PlayerInfo2)players.elementAt(seatOrder[index])).id == position)
					break;
			}
		}

		int x = 0;
		int y = 0;
		int direction = -1;

		switch (index)
		{
		case 0:
			// The frame counter jitters the position, by -30..+20 px across and 0..15 px down
			// here, so several effects in a row do not overlap exactly.
			x = Dialogs.centerX + ((Dialogs.frameCounter % 6) * 10) - 30;
			y = Dialogs.screenHeight - 100 + ((Dialogs.frameCounter % 4) * 5);
			direction = -1;
			break;

		case 1:
			x = Dialogs.screenWidth - 30;
			y = Dialogs.centerY - 50 + ((Dialogs.frameCounter % 4) * 5);
			direction = -1;
			break;

		case 2:
			x = Dialogs.centerX;
			y = 20 + ((Dialogs.frameCounter % 4) * 5);

			direction = 1;
			break;

		case 3:
			x = 30;
			y = Dialogs.centerY - 50 + ((Dialogs.frameCounter % 4) * 5);

			direction = -1;
			break;

		// Reached when the id is on no seat (index 4): the effect appears in the centre with
		// direction 0.
		default:
			x = Dialogs.centerX;
			y = Dialogs.centerY - 60;
			direction = 0;
		}

		Dialogs.addEffect(text, x, y, direction);
	}

	/**
	 * Finds the seat of the given id (0 for the local player, 4 if not seated) and shows the text
	 * there.
	 */
	public final void showChatBubble(int position, String text)
	{
		int index;

		if (position == MainMidlet.session.id)
			index = 0;
		else
		{
			for (index = 0; index < 4; index++)
			{
				if (((PlayerInfo2)players.elementAt(seatOrder[index])).id == position)
					break;
			}
		}

		PopupTip bubble = new PopupTip();
		bubble.setText(text);
		bubble.layoutBelow(100, index);
	}

	/**
	 * Turns the given values into face-up cards in the middle and empties that player's hand.
	 */
	public final void showBottomCards(int position, byte[] cards)
	{
		// Sorts the raw byte array the caller passed in.
		CardRules2.sort(cards);

		bottomCards = new Vector();

		for (int i = 0; i < cards.length; i++)
			bottomCards.addElement(new Card2(cards[i]));

		for (int i = 0; i < players.size(); i++)
		{
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(i);

			// For the local player this empties the same Vector that startRound received.
			if (player.id == position && player.cards != null)
				player.cards.removeAllElements();
		}
	}

	/**
	 * Marks a player as finished: sets the rank, makes the player inactive, recomputes stars and
	 * adds minus to the amount.
	 */
	public final void onTurnAssigned(int position, byte rank, int minus, int plus)
	{
		for (int i = 0; i < 4; i++)
		{
			PlayerInfo2 player = (PlayerInfo2)players.elementAt(seatOrder[i]);

			if (player.id == position)
			{
				player.rank = rank;
				player.active = false;
				player.computeStars();

				// The local session's balance is kept in step with the seat's amount.
				player.setAmount(player.amount + minus);

				if (player.id == MainMidlet.session.id)
					MainMidlet.session.setAmount(player.amount);

				break;
			}
		}

		// Ranks start at 0, so rank 0 shows as 1.
		showChatBubble(position, "Tới " + (rank + 1));
	}

	/**
	 * Marks the round as over, which makes update show only the continue command.
	 */
	public final void countActivePlayers()
	{
		leaving = true;
	}

	/**
	 * Shows the message and hands the turn to the local player.
	 */
	public final void showNotice2(String noMoneyMessage)
	{
		PopupTip fail = new PopupTip();
		fail.setText(noMoneyMessage);
		fail.layoutBelow(100, 0);

		offsetX = MainMidlet.session.id;
	}

	/**
	 * Leaves play mode for any argument.
	 */
	public final void onToggle(boolean continuePlaying)
	{
		isPlaying = false;
	}

	/**
	 * Clears the turn owner of the given table; owner is not read.
	 */
	static void clearTurnOwner(CardTableScreen2 table, int owner)
	{
		table.offsetX = -1;
	}
  
  // -----------------------Static-Load/Unload------------------------
  public static void staticClinitSuperClone()
  {
    // Repeats the static initializer's loading, restoring the fields that
    // staticSuperCleaningRoutine sets to null.
    CalraRel.classLoaded("sr");

    ResourceLoader2.preload("/card.on");

    statusIcons2 = ResourceLoader2.loadImage("toi");

    ResourceLoader2.flush();

    random = new Random();
    random.setSeed(System.currentTimeMillis());
  }
  
  /**
   * Drops the static references so the singleton, image and generator can be released.
   */
  public static void staticSuperCleaningRoutine()
  {
    instance = null;
    statusIcons2 = null;
    random = null;
  }
}
