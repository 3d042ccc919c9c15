package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One card on a table, drawn centred on (x, y). value is the server's card byte (-1 = face down);
 * value / 4 is the rank and value % 4 the suit (spades, clubs, diamonds, hearts). The one-argument
 * form takes Tiến lên order (rank 0 = "3" up to 12 = "2"); the two-argument form takes A-to-K order
 * (rank 0 = "A" up to 12 = "K"). The art packs are not in the tree, so faces are drawn with
 * rectangles and text.
 */
final class Card {
    private static final String[] TIENLEN_RANKS = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2"};
    private static final String[] NATURAL_RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String[] SUITS = {"\u2660", "\u2663", "\u2666", "\u2665"};

    public byte value;
    private boolean natural;
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public boolean selected;
    /** Cards a seat holder stands for (Xì dách seats). */
    public int cardCount;
    public int timer;
    public int deselectTimer;
    /** 1 once the card is shown on the table. */
    public int state;
    /** Phỏm meld group the card belongs to; 0 = none. */
    public byte kind;

    Card(byte value) {
        this.value = value;
    }

    Card(byte value, boolean natural) {
        this.value = value;
        this.natural = natural;
    }

    /**
     * Steps the card toward (targetX, targetY): -1 when it was already there, otherwise the
     * distance left after the step (0 = arrived on this step).
     */
    public final int move() {
        int dx = this.targetX - this.x;
        int dy = this.targetY - this.y;
        if (dx == 0 && dy == 0) {
            return -1;
        }
        this.x += dx / 3 != 0 ? dx / 3 : dx;
        this.y += dy / 3 != 0 ? dy / 3 : dy;
        return GameCanvas.abs(this.targetX - this.x) + GameCanvas.abs(this.targetY - this.y);
    }

    public final void paintFull(Graphics g) {
        this.draw(g, GameScreen.slotWidth, GameScreen.slotHeight, this.value >= 0);
    }

    public final void paintPartial(Graphics g) {
        this.paintFull(g);
    }

    public final void paintPartialTouch(Graphics g) {
        this.paintFull(g);
    }

    public final void paintLarge(Graphics g) {
        this.paintFull(g);
    }

    public final void drawWide(Graphics g) {
        this.paintFull(g);
    }

    public final void drawFront(Graphics g) {
        this.paintFull(g);
    }

    /** A card overlapped by the next one; only its left edge shows. */
    public final void drawBack(Graphics g) {
        this.paintFull(g);
    }

    public final void paintCompact(Graphics g) {
        this.draw(g, GameScreen.slotWidth * 3 / 4, GameScreen.slotHeight * 3 / 4, this.value >= 0);
    }

    /** Half size, for the piles of the Phỏm table. */
    public final void paintMini(Graphics g) {
        this.draw(g, GameScreen.slotWidth / 2, GameScreen.slotHeight / 2, this.value >= 0);
    }

    public final void paintSmall(Graphics g) {
        this.paintCompact(g);
    }

    public final void drawCompact(Graphics g) {
        this.paintCompact(g);
    }

    public final void drawNarrow(Graphics g) {
        this.paintCompact(g);
    }

    public final void drawPlain(Graphics g) {
        this.paintCompact(g);
    }

    private void draw(Graphics g, int w, int h, boolean face) {
        int left = this.x - w / 2;
        int top = this.y - h / 2;
        g.setColor(face ? 0xFFFFFF : 0x2050A0);
        g.fillRoundRect(left, top, w, h, 6, 6);
        g.setColor(0x000000);
        g.drawRoundRect(left, top, w - 1, h - 1, 6, 6);
        if (!face) {
            g.setColor(0x80A0E0);
            g.drawRect(left + 3, top + 3, w - 7, h - 7);
            return;
        }
        int rank = this.value / 4 % 13;
        int suit = this.value % 4;
        g.setColor(suit >= 2 ? 0xD00000 : 0x000000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, w > 40 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL));
        g.drawString(this.natural ? NATURAL_RANKS[rank] : TIENLEN_RANKS[rank], left + 2, top + 1, Graphics.TOP | Graphics.LEFT);
        g.drawString(SUITS[suit], left + 2, top + 1 + g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
    }
}
