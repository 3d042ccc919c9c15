package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The fonts MainMidlet's screens draw with: each is a device font and a colour. Anchors are 0 =
 * left, 1 = right, 2 = centred, always from the top of the text. Also holds the small text helpers
 * that go with them.
 */
public final class Fonts {

    public static Fonts instance;
    public static Fonts font;
    public static Fonts regularFont;
    public static Fonts normalFont;
    public static Fonts defaultFont;
    public static Fonts smallFont;
    public static Fonts boldFont;
    public static Fonts titleFont;
    public static Fonts nameFont;
    public static Fonts ownerFont;
    public static Fonts labelFont;
    public static Fonts memberFont;
    public static Fonts numberFont;
    public static Fonts amountFont;
    public static Fonts symbolFont;
    public static Fonts timerFont;
    public static Fonts countdownFont;
    public static Fonts bubbleFont;

    private final Font face;
    private final int color;

    static {
        instance = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
        font = instance;
        regularFont = instance;
        normalFont = instance;
        defaultFont = instance;
        smallFont = instance;
        boldFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
        titleFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFF00);
        nameFont = boldFont;
        ownerFont = titleFont;
        labelFont = boldFont;
        memberFont = instance;
        numberFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFF00);
        amountFont = numberFont;
        symbolFont = boldFont;
        timerFont = titleFont;
        countdownFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_LARGE, 0xFFFF00);
        bubbleFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
    }

    private Fonts(int style, int size, int color) {
        this.face = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
        this.color = color;
    }

    public final void drawText(Graphics graphics, String text, int x, int y, int anchor) {
        graphics.setFont(face);
        graphics.setColor(color);
        int horizontal = anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT;
        graphics.drawString(text, x, y, horizontal | Graphics.TOP);
    }

    public final void drawString(Graphics graphics, String text, int x, int y, int anchor) {
        drawText(graphics, text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        return face.stringWidth(text);
    }

    public final int getHeight() {
        return face.getHeight();
    }

    /** Breaks text into lines no wider than width, at spaces where it can; "\n" always breaks. */
    public final String[] wrapText(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && face.substringWidth(text, start, end - start + 1) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start) {
                end = lastSpace;
            }
            if (end == start && text.charAt(end) != '\n') {
                end++;
            }
            lines.addElement(text.substring(start, end));
            start = end;
            if (start < text.length() && (text.charAt(start) == ' ' || text.charAt(start) == '\n')) {
                start++;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /** Replaces every occurrence of key in text by value. */
    public static String replace(String text, String key, String value) {
        StringBuffer buffer = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(key, from)) >= 0) {
            buffer.append(text.substring(from, at)).append(value);
            from = at + key.length();
        }
        return buffer.append(text.substring(from)).toString();
    }

    /** The part a list shows after its title: " " and the caption, or nothing for none. */
    public static String formatSubtitle(String caption) {
        if (caption == null || caption.length() == 0) {
            return "";
        }
        return " " + caption;
    }

    /** The name as a title shows it: longer than 7 characters, the first 6 and "..". */
    public static String lookupOwner(String name) {
        if (name.length() > 7) {
            return name.substring(0, 6) + "..";
        }
        return name;
    }
}
