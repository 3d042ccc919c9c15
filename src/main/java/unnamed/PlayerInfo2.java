/*
 * Per-player table state: money with formatted text, a name with a shortened form, the hand as a
 * Vector of Card2, and experience turned into a level, a progress percent and a row of star ranks.
 * setExp fills progress and then calls computeStars, and draw paints those stars beside the
 * avatar, so stars appear only once setExp or computeStars has run.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class PlayerInfo2 {
	public int amount;
	public int rank;
	public int rating;
	public int id;
	public int bet;
	public Vector cards;
	public boolean active;
	public String name;
	public ImageTile avatar;
	public String shortName;
	public String amountText;
	public IntTriple progress;
	private int exp;

	public PlayerInfo2() {
		avatar = new ImageTile(1, 0);

		amountText = "";
		progress = new IntTriple();

		badge = new ImageTile(2, 0);
	}

	public final String getName() {
		return name;
	}

	public final void setAmount(final int amount) {
		this.amount = amount;
		amountText = Dialogs.formatNumber(this.amount);
		amountText = amountText + "$";
	}

	public final void setName(final String name) {
		this.name = name;
		// Names longer than 7 characters become the first 6 plus two dots, so "Alexander" shows as
		// "Alexan..".
		if (name.length() > 7) {
			shortName = name.substring(0, 6) + "..";
		} else {
			shortName = name;
		}
	}

	public final void draw(final Graphics graphics, final int x, final int y) {
		avatar.paint(graphics, x, y, 17);

		if (starLevels != null && avatar != null && avatar.image != null) {
			for (int j = 0; j < starLevels.length; j++) {
				// Stars stack 15 pixels left of x, 6 apart, centred on the avatar's mid-height;
				// with 3 stars and a 40-pixel image they sit at y+14, y+20 and y+26. Each rank
				// byte picks one of the three star images.
				graphics.drawImage(
						starImages[starLevels[j]],
						x - 15,
						y + avatar.image.getHeight() / 2 + j * 6
								- (starLevels.length - 1) * 6 / 2, 3);
			}
		}
	}

	public final void drawText(final Graphics graphics, final String text, int x, int y,
			final int align) {
		int horizontalShift = 0;
		// A badge index of -1 means no badge, and the text shifts 12 pixels left instead.
		// Otherwise the badge goes just left of where the text starts: align 0 uses no offset,
		// align 2 half the text width, any other value the full width.
		if (badge.index != -1) {
			int hoffset = Fonts.smallFont.stringWidth(text);
			if (align == 0) {
				hoffset = 0;
			} else if (align == 2) {
				hoffset /= 2;
			}
			badge.paint(graphics, x - hoffset - 2, y + 7, 10);
		} else {
			horizontalShift = 12;
		}
		Fonts.smallFont.drawText(graphics, text, x - horizontalShift, y, align);
	}

	public final void removeCardsByValue(final byte[] values) {
		// Walks backwards so that a removal does not shift entries still to be checked.
		for (int i = this.cards.size() - 1; i >= 0; i--) {
			final Card2 card = (Card2) this.cards.elementAt(i);
			for (int j = 0; j < values.length; j++) {
				if (card.value == values[j]) {
					this.cards.removeElementAt(i);
				}
			}
		}
	}

	public final byte[] getSelectedCards() {
		final Vector vector = new Vector();
		for (int i = 0; i < this.cards.size(); i++) {
			final Card2 card;
			if ((card = (Card2) this.cards.elementAt(i)).selected) {
				vector.addElement(card);
			}
		}
		final byte[] array = new byte[vector.size()];
		for (int j = 0; j < vector.size(); j++) {
			array[j] = ((Card2) vector.elementAt(j)).value;
		}
		CardRules2.sort(array);
		return array;
	}

	private byte[] starLevels;
	public boolean banker;
	public ImageTile badge;

	public final void setExp(final int exp) {
		this.exp = exp;
		final IntTriple progress = this.progress;
		int rest = exp;
		int level = 1;
		// each level needs 100 * level more experience
		while (true) {
			final int tmp;
			if ((tmp = rest - 100 * level) < 0) {
				break;
			}
			level++;
			rest = tmp;
		}
		// Example: exp 250 spends 100 to reach level 2, and the 150 left is under 200, so level 2,
		// target 200 and progress 150 * 100 / 200 = 75. Progress stays 0 to 99; a negative exp
		// gives level 1 and a negative percent.
		progress.value1 = level;
		progress.value2 = level * 100;
		progress.value3 = rest * 100 / progress.value2;
		this.computeStars();
	}

	public final void computeStars() {

		// Levels 1 to 3 get no stars. From there the count runs 1 to 4, growing every 4 levels and
		// cycling every 16, while the rank rises every 16 levels; rank 2 is the cap and always
		// shows 4 stars. Level 20 gives 17, so one rank-1 star.
		int level = this.progress.value1 - 3;
		if (level < 0) {
			level = 0;
		}

		int subLevel = level / 4 % 4;
		int tier = level / 16;

		if (subLevel > 3) {
			subLevel = 3;
		}
		if (2 <= tier) {
			tier = 2;
			subLevel = 3;
		}
		subLevel += 1;
		if (level == 0) {
			subLevel = 0;
		}

		this.starLevels = new byte[subLevel];

		for (int n = 0; n < subLevel; n++) {
			this.starLevels[n] = (byte) tier;
		}
	}

	public final int getExp() {
		return this.exp;
	}

	private static Image[] starImages;

	static {
		CalraRel.classLoaded("lo");

		PlayerInfo2.starImages = new Image[3];

		ResourceLoader2.setPath("/main");

		for (int i = 0; i < 3; i++) {
			PlayerInfo2.starImages[i] = ResourceLoader2.loadImage(new StringBuffer()
					.append("star").append(i + 1).toString());
		}

		ResourceLoader2.release();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lo");

		PlayerInfo2.starImages = new Image[3];

		ResourceLoader2.setPath("/main");

		for (int i = 0; i < 3; i++) {
			PlayerInfo2.starImages[i] = ResourceLoader2.loadImage(new StringBuffer()
					.append("star").append(i + 1).toString());
		}

		ResourceLoader2.release();
	}

	/**
	 * After this, draw fails for any player with at least one star until staticClinitSuperClone
	 * reloads the images.
	 */
	public static void staticSuperCleaningRoutine() {
		PlayerInfo2.starImages = null;
	}
}
