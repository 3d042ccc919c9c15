package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One card on a MainMidlet table, drawn centred on (x, y). value is the server's card byte
 * (-1 = face down); value / 4 is the rank and value % 4 the suit (spades, clubs, diamonds,
 * hearts). The one-argument form takes Tiến lên order (rank 0 = "3" up to 12 = "2"); the
 * two-argument form takes A-to-K order (rank 0 = "A" up to 12 = "K"). The card art is not in the
 * tree, so faces are drawn with rectangles and text.
 */
final class Card2 {
    private static final String[] TIENLEN_RANKS = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2"};
    private static final String[] NATURAL_RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String[] SUITS = {"\u2660", "\u2663", "\u2666", "\u2665"};
    /** Frames a dealt card takes to fly from (anchorX, anchorY) to (x, y). */
    private static final int FLIGHT_STEPS = 6;

    public byte value;
    private boolean natural;
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public boolean selected;
    public int delay;
    public int ticks;
    /** 1 once the card is shown face up on the table. */
    public int state;
    /** Cards a seat holder stands for (Xì dách seats). */
    public int count;
    /** Phỏm meld group the card belongs to; 0 = none. */
    public byte kind;
    /** Where a dealt card starts its flight; (0, 0) = no flight. */
    public int anchorX;
    public int anchorY;
    private int flight;

    Card2(byte value) {
        this.value = value;
    }

    Card2(byte value, boolean natural) {
        this.value = value;
        this.natural = natural;
    }

    /**
     * Steps the card toward (targetX, targetY): -1 when it was already there, otherwise the
     * distance left after the step (0 = arrived on this step).
     */
    public final int remaining() {
        int dx = this.targetX - this.x;
        int dy = this.targetY - this.y;
        if (dx == 0 && dy == 0) {
            return -1;
        }
        this.x += dx / 3 != 0 ? dx / 3 : dx;
        this.y += dy / 3 != 0 ? dy / 3 : dy;
        return Dialogs.abs(this.targetX - this.x) + Dialogs.abs(this.targetY - this.y);
    }

    public final int distance() {
        return this.remaining();
    }

    /**
     * Steps the deal flight from the anchor to (x, y): the step just made, or -1 once the card
     * has landed (or never had an anchor).
     */
    public final int getIndex() {
        if (this.anchorX == 0 && this.anchorY == 0 || this.flight >= FLIGHT_STEPS) {
            return -1;
        }
        return ++this.flight;
    }

    public final void drawCard(Graphics g) {
        this.draw(g, TableScreen.slotWidth, TableScreen.slotHeight, this.value >= 0);
    }

    public final void drawLastCard(Graphics g) {
        this.drawCard(g);
    }

    public final void drawTouchCard(Graphics g) {
        this.drawCard(g);
    }

    public final void drawLarge(Graphics g) {
        this.drawCard(g);
    }

    public final void drawPlain(Graphics g) {
        this.drawCard(g);
    }

    public final void drawHighlighted(Graphics g) {
        this.drawCard(g);
    }

    public final void drawBack(Graphics g) {
        this.draw(g, TableScreen.slotWidth, TableScreen.slotHeight, false);
    }

    public final void drawCompact(Graphics g) {
        this.draw(g, TableScreen.slotWidth * 3 / 4, TableScreen.slotHeight * 3 / 4, this.value >= 0);
    }

    public final void drawSmall(Graphics g) {
        this.drawCompact(g);
    }

    private void draw(Graphics g, int w, int h, boolean face) {
        int cx = this.x;
        int cy = this.y;
        // A card still in its deal flight is drawn part way from the anchor.
        if (!(this.anchorX == 0 && this.anchorY == 0) && this.flight < FLIGHT_STEPS) {
            cx = this.anchorX + (this.x - this.anchorX) * this.flight / FLIGHT_STEPS;
            cy = this.anchorY + (this.y - this.anchorY) * this.flight / FLIGHT_STEPS;
        }
        int left = cx - w / 2;
        int top = cy - h / 2;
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
