package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Command;

/**
 * One-line text field MainMidlet draws on the canvas (login fields, chat line, dialog input).
 * Keys type into it: a key gives its character (digits only in the digit mode), the clear key
 * deletes. Its soft-key command opens the phone's own TextBox, where a keypad phone types
 * letters; OK there gives the text back through onTextEntered.
 * Input modes: 0 any text, 1 digits, 2 password (drawn as '*'), 3 account name (no spaces).
 */
public final class MenuScreen {

    /** The MIDlet and the Canvas the TextBox returns to. */
    public static MainMidlet midlet;
    public static DisplayHolder canvas;

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    /** The soft key that opens the TextBox. */
    public MenuItem2 command;

    private String text = "";
    private int inputMode;
    private int maxLength = 50;
    private int blink;

    public MenuScreen() {
        command = new MenuItem2("Nhập", new ScreenCallback(this));
    }

    public final void setInputMode(int mode) {
        inputMode = mode;
    }

    public final void setMaxLength(int length) {
        maxLength = length;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** Removes the last character. */
    public final void deleteLast() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    /** Called once a frame: blinks the cursor. */
    public final void update() {
        blink = (blink + 1) % 20;
    }

    public final void onKey(int keyCode) {
        if (!focused) {
            return;
        }
        if (keyCode == -8) {
            deleteLast();
            return;
        }
        if (keyCode >= '0' && keyCode <= '9'
                || inputMode != 1 && keyCode > ' ' && keyCode < 0x10000 && keyCode != '*' && keyCode != '#'
                || inputMode == 0 && keyCode == ' ') {
            append((char) keyCode);
        }
    }

    private void append(char c) {
        if (text.length() < maxLength) {
            text = text + c;
        }
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        g.setColor(focused ? 0xFFFFFF : 0xC0C0C0);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 0xFF9900 : 0x808080);
        g.drawRect(x, y, width - 1, height - 1);
        String shown = text;
        if (inputMode == 2) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        g.setClip(x + 1, y + 1, width - 2, height - 2);
        int textWidth = Fonts.bubbleFont.stringWidth(shown);
        int left = x + 3;
        if (textWidth > width - 8) {
            left = x + width - 5 - textWidth;
        }
        Fonts.bubbleFont.drawText(g, shown, left, y + 1, 0);
        if (focused && blink < 10) {
            g.setColor(0);
            g.drawLine(left + textWidth + 1, y + 2, left + textWidth + 1, y + height - 3);
        }
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    }

    /** Opens the phone's TextBox with the field's text; OK there calls onTextEntered. */
    public final void goBack() {
        int constraints = inputMode == 1 ? TextField.NUMERIC
                : inputMode == 2 ? TextField.PASSWORD : TextField.ANY;
        TextBox box = new TextBox("", text, Math.max(maxLength, text.length()), constraints);
        box.addCommand(new Command("OK", Command.OK, 1));
        box.addCommand(new Command("Hủy", Command.BACK, 2));
        box.setCommandListener(new TextInputListener(this, box));
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(box);
    }

    public final void onTextEntered(String entered) {
        setText(entered);
    }
}
