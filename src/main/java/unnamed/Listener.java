package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * A text field drawn on the canvas. Number keys type multi-tap letters (the same key again within
 * about 0.75 s steps through its letters), '#' switches abc / ABC / 123, and the field's soft-key
 * slot ("Xóa") deletes the last character. Tapping the focused field (or show) opens the phone's TextBox,
 * whose OK puts the text back here. Styles: 0 text, 1 digits only, 2 password (shown as '*'),
 * 3 account name.
 */
public final class Listener {

	private static final String[] LETTERS = {" 0", ".,?!1@-_/:", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
	private static final String[] MODES = {"abc", "ABC", "123"};

	public static MIDlet midlet;
	public static DisplayHolder display;

	public int x;
	public int y;
	public int width;
	public int height;
	public boolean focused = true;
	public boolean scrollable;
	public MenuItem slot = new MenuItem("X\u00f3a", new ActionBridge(this));

	private String text = "";
	private int style;
	private int mode;
	private int maxLength = 200;
	private int lastKey = -1;
	private int tapIndex;
	private int tapTimer;
	private int blink;

	public final String getText() {
		return this.text;
	}

	public final void setText(String s) {
		this.text = s == null ? "" : s;
		this.lastKey = -1;
	}

	public final void setStyle(int style) {
		this.style = style;
		this.mode = style == 1 ? 2 : 0;
	}

	public final void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** Deletes the last character (the slot's action). */
	public final void fire() {
		if (this.text.length() > 0) {
			this.text = this.text.substring(0, this.text.length() - 1);
		}
		this.lastKey = -1;
	}

	public final void onKey(int key) {
		if (!this.focused) {
			return;
		}
		if (key == '#' && this.style != 1) {
			this.mode = (this.mode + 1) % 3;
			this.lastKey = -1;
		} else if (key == -8) {
			fire();
		} else if (key >= '0' && key <= '9') {
			int digit = key - '0';
			if (this.mode == 2) {
				this.lastKey = -1;
				append((char) key);
			} else if (key == this.lastKey && this.tapTimer > 0) {
				String letters = LETTERS[digit];
				this.tapIndex = (this.tapIndex + 1) % letters.length();
				this.text = this.text.substring(0, this.text.length() - 1) + letter(letters.charAt(this.tapIndex));
				this.tapTimer = 15;
			} else if (append(letter(LETTERS[digit].charAt(0)))) {
				this.lastKey = key;
				this.tapIndex = 0;
				this.tapTimer = 15;
			}
		}
	}

	private char letter(char c) {
		return this.mode == 1 ? Character.toUpperCase(c) : c;
	}

	private boolean append(char c) {
		if (this.text.length() >= this.maxLength) {
			return false;
		}
		this.text += c;
		return true;
	}

	public final void update() {
		this.blink++;
		if (this.tapTimer > 0 && --this.tapTimer == 0) {
			this.lastKey = -1;
		}
		if (this.focused && GameCanvas.pointerDown && GameCanvas.isPointerInRect(this.x, this.y, this.width, this.height)) {
			GameCanvas.pointerDown = false;
			show();
		}
	}

	/** Opens the phone's TextBox on this field's text; its OK brings the text back. */
	public final void show() {
		TextBox box = new TextBox("", this.text, this.maxLength, this.style == 1 ? TextField.NUMERIC : this.style == 2 ? TextField.PASSWORD : TextField.ANY);
		box.addCommand(new Command("OK", Command.OK, 1));
		box.addCommand(new Command("H\u1ee7y", Command.BACK, 2));
		box.setCommandListener(new TextEntryListener(this, box));
		Display.getDisplay(midlet).setCurrent(box);
	}

	/** Takes the text typed in the phone's TextBox. */
	final void onTextEntered(String s) {
		setText(s.length() > this.maxLength ? s.substring(0, this.maxLength) : s);
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		g.setColor(this.focused ? 0xffcc00 : 0x808080);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(0xffffff);
		g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
		g.setClip(this.x + 2, this.y + 1, this.width - 4, this.height - 2);
		Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(f);
		g.setColor(0);
		String shown = this.text;
		if (this.style == 2) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < shown.length(); i++) {
				stars.append(i == shown.length() - 1 && this.tapTimer > 0 ? shown.charAt(i) : '*');
			}
			shown = stars.toString();
		}
		boolean cursor = this.focused && (this.blink & 8) == 0;
		// The focused field keeps room on the right for its abc / ABC / 123 mark.
		int inner = this.width - 6 - (this.focused ? f.stringWidth("ABC") + 2 : 0);
		if (this.scrollable) {
			String[] lines = FontSet.font.wrap(shown, inner);
			int rows = Math.max(1, (this.height - 2) / f.getHeight());
			int first = Math.max(0, lines.length - rows);
			for (int i = first; i < lines.length; i++) {
				g.drawString(lines[i], this.x + 3, this.y + 1 + (i - first) * f.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
			if (cursor) {
				int cx = this.x + 3 + f.stringWidth(lines[lines.length - 1]);
				int cy = this.y + 1 + (lines.length - 1 - first) * f.getHeight();
				g.drawLine(cx, cy + 1, cx, cy + f.getHeight() - 2);
			}
		} else {
			// A long text scrolls left so its end and the cursor stay in view.
			int tx = this.x + 3 + Math.min(0, inner - 2 - f.stringWidth(shown));
			int ty = this.y + (this.height - f.getHeight()) / 2;
			g.drawString(shown, tx, ty, Graphics.TOP | Graphics.LEFT);
			if (cursor) {
				int cx = tx + f.stringWidth(shown);
				g.drawLine(cx, ty + 1, cx, ty + f.getHeight() - 2);
			}
		}
		if (this.focused) {
			g.setColor(0x808080);
			g.drawString(MODES[this.mode], this.x + this.width - 3, this.y + 1, Graphics.TOP | Graphics.RIGHT);
		}
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
	}
}
