package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's fonts: an lcdui Font with a colour. Alignment in drawText is the game's own: 0 left,
 * 1 right, 2 centred on x; y is the top of the text. Also the small text helpers.
 */
public final class FontSet {

	public static final FontSet font = new FontSet(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
	public static final FontSet bold = new FontSet(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffffff);
	public static final FontSet small = new FontSet(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffff00);
	public static final FontSet title = new FontSet(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xffcc00);

	private final Font face;
	private final int color;

	private FontSet(int style, int size, int color) {
		this.face = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	public final int getHeight() {
		return this.face.getHeight();
	}

	public final int stringWidth(String s) {
		return this.face.stringWidth(s);
	}

	public final void drawText(Graphics g, String s, int x, int y, int align) {
		g.setFont(this.face);
		g.setColor(this.color);
		g.drawString(s, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
	}

	/** Draws an image with the same alignment as drawText. */
	public final void drawImage(Graphics g, Image img, int x, int y, int align) {
		g.drawImage(img, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
	}

	/** Splits s into lines no wider than width, breaking at spaces and at '\n'. */
	public final String[] wrap(String s, int width) {
		Vector lines = new Vector();
		int start = 0;
		while (start < s.length()) {
			int end = start;
			int lastSpace = -1;
			while (end < s.length() && s.charAt(end) != '\n' && this.face.substringWidth(s, start, end - start + 1) <= width) {
				if (s.charAt(end) == ' ') {
					lastSpace = end;
				}
				end++;
			}
			if (end < s.length() && s.charAt(end) != '\n') {
				if (lastSpace > start) {
					end = lastSpace;
				} else if (end == start) {
					end++;
				}
			}
			lines.addElement(s.substring(start, end));
			start = end < s.length() && (s.charAt(end) == ' ' || s.charAt(end) == '\n') ? end + 1 : end;
		}
		if (lines.size() == 0) {
			lines.addElement("");
		}
		String[] out = new String[lines.size()];
		lines.copyInto(out);
		return out;
	}

	/** Returns s with every occurrence of key replaced by value. */
	public static String replace(String s, String key, String value) {
		StringBuffer out = new StringBuffer();
		int from = 0;
		int at;
		while ((at = s.indexOf(key, from)) >= 0) {
			out.append(s.substring(from, at)).append(value);
			from = at + key.length();
		}
		return out.append(s.substring(from)).toString();
	}

	/** The name shown for a group: the name as the server sends it. */
	public static String toDisplayName(String name) {
		return name;
	}

	/** A caption appended to a list title: " (caption)", or nothing when there is none. */
	public static String formatCaption(String caption) {
		return caption == null || caption.length() == 0 ? "" : " (" + caption + ")";
	}
}
