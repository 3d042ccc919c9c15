/*
 * Abstract text renderer: subclasses supply style setters, character and string widths, line
 * metrics, drawing with an alignment value, and reset. The base class only stores the int passed
 * to setLength, for subclasses to read.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class TextRenderer {
	protected int length;

	static {
		CalraRel.classLoaded("wi");
	}

	public abstract void setBold(boolean b);

	public abstract void setItalic(boolean b);

	public abstract void setSize(int s);

	public void setLength(int l) {
		length = l;
	}

	public abstract int stringWidth(String s);

	public abstract int charWidth(char c);

	public abstract int getLineHeight();

	public abstract int getAscent();

	public abstract void drawString(Graphics g, String s, int x, int y,
			int alignment);

	public abstract void reset();

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
