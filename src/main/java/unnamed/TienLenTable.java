/*
 * Card display for a table screen: dealCards fills one queue per seat with cards that travel from
 * the top center toward that seat's avatar, and shows the first card. onUpdate reveals more cards
 * and, on its second call, shows each occupied seat's number and payout and adds the payout to
 * that player's group. render paints revealed cards large or small depending on screen width, and
 * update moves them while leaving is set.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TienLenTable extends GameScreen {

	/**
	 * Seat numbers and payouts are dropped, so each deal must supply its own before onUpdate
	 * reaches gap 2.
	 */
	public final void clearQueues() {
		avatarSlots[0].x = GameCanvas.centerX;
		avatarSlots[0].y = 40;
		labelSlots[0].x = GameCanvas.centerX;
		labelSlots[0].y = 57;
		seatNumbers = null;
		payouts = null;
		super.clearQueues();
	}

	public final void enterTable(byte room, byte table, int i, int j, Vector playerList) {

		clearQueues();
		super.enterTable(room, table, i, j, playerList);

		// Seat order is recomputed after the base class has set seatSlots, keeping its length.
		seatSlots = computeSeatOrder(seatSlots.length);

		GameMidlet.player.ready = false;

	}

	/**
	 * Each call reveals the card at position gap in every seat queue that holds one, then advances
	 * gap; dealCards starts it at 1.
	 */
	public final void onUpdate() {
		for (byte seat = 0; seat < 4; seat++) {
			if (queues[seat].size() > gap) {
				Card card = (Card) queues[seat].elementAt(gap);
				card.state = 1;
			}
		}

		// Trace: after dealCards, the first call reveals card 1, and the second reveals card 2 and
		// applies the payouts; later calls skip this block because gap only grows.
		if (gap == 2) {
			midSlot = continueCommand;
			for (byte seat = 0; seat < 4; seat++) {
				Player player = (Player) players.elementAt(seat);
				// id -1 marks an empty seat throughout this class.
				if (player.id != -1) {
					// Seat numbers are shown 1-based, so a stored 0 reads "1".
					showTableMessage(seatSlots[seat], (new StringBuffer()).append(seatNumbers[seat] + 1).toString());
					showScoreChange(player.id, payouts[seat]);
					player.setGroup(player.group + payouts[seat]);
					// The local player is matched by id and gets the same payout added.
					if (GameMidlet.player.id == player.id)
						GameMidlet.player.setGroup(GameMidlet.player.group + payouts[seat]);
				}
			}

		}
		gap++;
	}

	public final void render(Graphics g) {

		super.render(g);

		paintAvatars(g);
		if (started) {
			for (byte seat = 0; seat < 4; seat++) {
				Player player = (Player) players.elementAt(seat);
				if (player.id != -1) {
					for (byte index = 0; index < queues[seat].size(); index++) {
						panel = (Card) queues[seat].elementAt(index);
						if (panel.state == 1) {
							if (GameCanvas.screenWidth > 200)
								panel.paintLarge(g);
							else
								panel.paintSmall(g);
						}
					}

				}
			}
		}
		super.paintChatIcon(g);

	}

	public final void update() {

		super.update();

		if (leaving) {
			for (int i = 0; i < queues.length; i++) {
				if (queues[i] != null) {
					for (int j = 0; j < queues[i].size(); j++) {
						Card card = (Card) queues[i].elementAt(j);
						// The first revealed card whose move result is not -1 ends this update, so
						// later cards get no move call in this frame.
						if (card.state == 1 && card.move() != -1)
							return;
					}

				}
			}
		}

	}

	public final void dealCards(Vector hands[], byte seats[], int amounts[]) {
		seatNumbers = seats;
		payouts = amounts;
		for (byte seat = 0; seat < 4; seat++) {

			Player player = (Player) players.elementAt(seat);
			if (player.id != -1) {
				// Slot 1 shifts cards right by 26 and slot 3 shifts them left by 44; for example,
				// with rowHeight 10, card 2 in slot 3 targets avatar x + 20 - 44 = avatar x - 24.
				int i = 0;
				if (seatSlots[seat] == 1)
					i += 26;
				else if (seatSlots[seat] == 3)
					i -= 44;
				gap = 1;
				for (byte index = 0; index < hands[seat].size(); index++) {
					Card card = new Card(((Card) hands[seat].elementAt(index)).value, true);
					card.targetX = avatarSlots[seatSlots[seat]].x + index * rowHeight + i;
					card.targetY = avatarSlots[seatSlots[seat]].y;
					// On screens narrower than 200 pixels, cards for slots other than 0 sit 20
					// pixels lower, and slot 3 shifts 30 pixels to the right.
					if (GameCanvas.screenWidth < 200) {
						if (seatSlots[seat] != 0)
							card.targetY = avatarSlots[seatSlots[seat]].y + 20;
						if (seatSlots[seat] == 3)
							card.targetX += 30;
					}
					card.y = -slotHeight / 2;
					card.x = GameCanvas.centerX;
					if (index == 0)
						card.state = 1;
					queues[seat].addElement(card);
				}

			}
		}

		// started lets render paint the cards, and leaving lets update move them.
		started = true;
		leaving = true;
		rightSlot = null;
		midSlot = continueGameCommand;
		GameScreen.clearReadyFlags();
	}

	public TienLenTable() {
	}

	private byte seatNumbers[];

	private int payouts[];

	public static TienLenTable instance8;

	static {
		CalraRel.classLoaded("jb");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jb");
	}

	public static void staticSuperCleaningRoutine() {
		instance8 = null;
	}
}
