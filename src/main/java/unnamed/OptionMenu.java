/*
 * Pop-up list of MenuItem2 entries drawn above the bottom soft-key bar. open sizes and places the
 * box and resets selection and scroll. handleInput, called while active, moves the selection by
 * key or touch and runs the chosen item's action. paint draws the box, highlight and two soft-key
 * labels. Scroll state is static and shared, and paint and touch read savedScrollY, not scrollY.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OptionMenu {
    public boolean active;
    private int x;
    public int y;
    private int width;
    private int height;
    private int selected;
    public int footerY;
    private Vector items;
    public static int scrollY;
    public static int savedScrollY;
    private static int maxScroll;

    /**
     * n sets placement: 0 left, 1 right, anything else centred. Width is the widest label plus 10
     * (at least 100), and height is lineSpacing per item plus 4.
     */
    public final void open(final Vector items, final int n) {
        this.items = items;
        int width = 0;
        int j = this.height = 0;
        while (j < items.size()) {
            final int stringWidth;
            if ((stringWidth = Fonts.font.stringWidth(((MenuItem2) items.elementAt(j)).label)) > width) {
                width = stringWidth;
            }
            this.height += Screen.lineSpacing;
            ++j;
        }
        if ((this.width = width + 10) < 100) {
            this.width = 100;
        }
        this.height += 4;
        if (n == 0) {
            this.x = 2;
        }
        else if (n == 1) {
            this.x = Dialogs.screenWidth - this.width - 2;
        }
        else {
            this.x = (Dialogs.screenWidth >> 1) - (this.width >> 1);
        }
        this.y = Dialogs.screenHeight - 27 - this.height;
        if (Dialogs.screenHeight < 200) {
            this.y += 10;
        }
        // With more than five items the box is capped at five rows, and the rest are reached by
        // scrolling.
        if (items.size() > 5) {
            this.y = Dialogs.screenHeight - Screen.lineSpacing * 5 - 31;
            this.height = Screen.lineSpacing * 5 + 4;
        }
        this.footerY = Dialogs.screenHeight - Screen.lineSpacing;
        this.active = true;
        this.selected = 0;
        // Negative with five or fewer items: 3 items at spacing 20 give -40, and handleInput then
        // clamps scrollY to 0.
        maxScroll = this.items.size() * Screen.lineSpacing - Screen.lineSpacing * 5;
        OptionMenu.savedScrollY = (OptionMenu.scrollY = 0);
    }

    public final void handleInput() {
        boolean b = false;
        if (Dialogs.keysDown[2]) {
            b = true;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.items.size() - 1;
            }
        }
        else if (Dialogs.keysDown[8]) {
            b = true;
            ++this.selected;
            if (this.selected > this.items.size() - 1) {
                this.selected = 0;
            }
        }
        else if (Dialogs.keysDown[5] || Dialogs.keysDown[12]) {
            // active is cleared before the action runs, so an action that calls open again leaves
            // the menu active.
            this.active = false;
            ((MenuItem2) this.items.elementAt(this.selected)).action.execute();
        }
        else if (Dialogs.keysDown[13]) {
            this.active = false;
        }
        if (Dialogs.pointerReleased) {
            if (Dialogs.isTouchIn(this.x, this.y, this.width, this.height)) {
                b = true;
                final int n;
                // Row under the pointer, counted from the scrolled top: y 100, spacing 20,
                // savedScrollY 0 and pointerY 145 give row 2. Tapping the row already selected
                // runs it; tapping another only selects it.
                if ((n = (OptionMenu.savedScrollY + Dialogs.pointerY - this.y) / Screen.lineSpacing) == this.selected) {
                    this.active = false;
                    ((MenuItem2) this.items.elementAt(this.selected)).action.execute();
                }
                if (n < this.items.size()) {
                    this.selected = n;
                }
            }
            // Soft-key touch boxes: areas 0 and 1 close the menu and run the selected item, and
            // area 2 only closes it.
            for (int i = 0; i < 3; i++) {
                if (Dialogs.isTouchIn(Screen.touchAreas[i].x, Screen.touchAreas[i].y, 40, 22)) {
                    this.active = false;
                    if (i < 2) {
                        ((MenuItem2) this.items.elementAt(this.selected)).action.execute();
                    }
                }
            }
        }
        if (b) {
            // Keeps the selection two rows from the top, clamped to 0..maxScroll. With 8 items at
            // spacing 20, maxScroll is 60: item 4 gives 40 and item 7 gives 100, clamped to 60.
            OptionMenu.scrollY = this.selected * Screen.lineSpacing - 2 * Screen.lineSpacing;
            if (OptionMenu.scrollY > maxScroll) {
                OptionMenu.scrollY = maxScroll;
            }
            if (OptionMenu.scrollY < 0) {
                OptionMenu.scrollY = 0;
            }
            // Only a selection on the first or last item copies scrollY into savedScrollY, the
            // value that paint and touch use.
            if (this.selected == this.items.size() - 1 || this.selected == 0) {
                OptionMenu.savedScrollY = OptionMenu.scrollY;
            }
        }
        Dialogs.clearKeys();
    }

    public final void paint(final Graphics graphics) {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(this.x - 2, this.y - 2, this.width + 5, this.height + 5);
        graphics.translate(this.x - 2, this.y);
        Screen.drawFrame(graphics, 0, 0, this.width + 4, this.height + 2);
        graphics.setClip(1, 1, this.width + 1, this.height);
        // Rows are shifted up by savedScrollY inside the clip above, so rows outside the window
        // are cut off.
        graphics.translate(5, 3 - OptionMenu.savedScrollY);
        for (int i = 0; i < this.items.size(); ++i) {
            graphics.setColor(0);
            if (i == this.selected) {
                graphics.setColor(14328855);
                graphics.fillRect(-2, i * Screen.lineSpacing, this.width - 2, Screen.lineSpacing);
            }
            Fonts.font.drawText(graphics, ((MenuItem2) this.items.elementAt(i)).label, 0, 3 + i * Screen.lineSpacing, 0);
        }
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(-1000, -1000, 2000, 2000);
        int n;
        int n2;
        // On screens up to 200 pixels tall, the bar image sits 10 pixels lower and the labels 5
        // pixels lower.
        if (Dialogs.screenHeight > 200) {
            n = 0;
            n2 = 5;
        }
        else {
            n = 10;
            n2 = 10;
        }
        // Anchor 40 is Graphics.BOTTOM | Graphics.RIGHT, so the bar's bottom-right corner sits at
        // that point.
        graphics.drawImage(Screen.barImage, Dialogs.screenWidth, Dialogs.screenHeight + n, 40);
        Fonts.font.drawText(graphics, "Ch\u1ecdn", 5, Dialogs.screenHeight - Fonts.font.getHeight() - n2 + n, 0);
        Fonts.font.drawText(graphics, "Kh\u00f4ng", Dialogs.screenWidth - 5, Dialogs.screenHeight - Fonts.font.getHeight() - n2 + n, 1);
    }

    static {
        CalraRel.classLoaded("ob");
    }

    public static int pendingValue;
    public static int pendingIndex;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ob");
    }

    public static void staticSuperCleaningRoutine() {
        OptionMenu.scrollY = 0;
        OptionMenu.savedScrollY = 0;
        OptionMenu.pendingValue = 0;
        OptionMenu.pendingIndex = 0;
        OptionMenu.maxScroll = 0;
    }
}
