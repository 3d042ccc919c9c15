/*
 * Holds a column, row, index, flag and image. It draws the image at a given point, fetching it
 * from ImageCache the first time it is missing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageSlot {

	public short index;
	public byte flag = 0;
	public byte col;
	public byte row;
	public Image image;

	public ImageSlot() {
	}

	public ImageSlot(int i, int j) {
		this.col = (byte) i;
		this.row = (byte) j;
	}

	/**
	 * This constructor stores its row argument in index and leaves row at 0.
	 */
	public ImageSlot(int col, int row, int flag, Image image) {
		this.col = (byte) col;
		this.index = (short) row;
		this.flag = (byte) flag;
		this.image = image;
	}

	public final void draw(Graphics g, int x, int y, int anchor) {
		// If the cache returns null, nothing is drawn and the lookup is tried again on the next
		// draw.
		if (this.image == null) {
			this.image = ImageCache.getInstance().getImage(this);
		}
		if (this.image != null) {
			g.drawImage(this.image, x, y, anchor);
		}
	}

	static {
		CalraRel.classLoaded("hl");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
