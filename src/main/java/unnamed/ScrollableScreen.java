/*
 * Scrolls a screen of items vertically. Scroll input and keepItemsVisible move targetScroll, and
 * clampScroll keeps it between the shared scrollLimit and 0. tick then walks currentScroll toward
 * targetScroll, calling layoutItems and invalidate at each step. layoutItems is empty here, so a
 * subclass must place its items from currentScroll. computeScrollLimit must run after every item
 * is added. updateIndicator turns the scroll into the position of the marker painted at the right
 * edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ScrollableScreen extends Metrics {
    /**
     * 0 at the top, growing more negative as the content moves up; layoutItems places items from
     * this value.
     */
    protected int currentScroll;
    protected int baseHeight;
    protected int topMargin = TextUtil.defaultFont.getHeight();
    protected int indicatorY = 0;
    /**
     * The scroll position currentScroll is heading for; every change to it should pass through
     * clampScroll.
     */
    protected int targetScroll = 0;
    /**
     * Static, so every instance shares it and the last computeScrollLimit call wins. It holds -220
     * until computed.
     */
    protected static int scrollLimit;
    protected int gap = 10;
    /**
     * Set by startDrag and cleared by endTouch; keepItemsVisible uses it to choose which edge of
     * the focused item it checks.
     */
    protected boolean dragging = false;

    static {
        CalraRel.classLoaded("hr");
        ScrollableScreen.scrollLimit = -220;
    }

    public ScrollableScreen() {
        this.currentScroll = 0;
    }

    protected void layoutItems() {
    }

    public void updateIndicator() {
        // A limit of 0 means there is nothing to scroll, and it would also divide by zero below.
        if (ScrollableScreen.scrollLimit == 0) {
            this.indicatorY = 0;
        } else {
            // Example: height 320, scrollLimit -400 and currentScroll -200 give -200 * 312 / -400
            // = 156. The marker is drawn 6 pixels tall at indicatorY + 2, so at full scroll it
            // ends at the bottom edge.
            this.indicatorY = this.currentScroll * (this.height - 8) / ScrollableScreen.scrollLimit;
        }
    }

    protected void computeScrollLimit() {
        // With no items the limit is 0, so clampScroll pins targetScroll at 0.
        if (this.items == null || this.items.length == 0) {
            ScrollableScreen.scrollLimit = 0;
        } else {
            // Example: height 320, a content span of 600, font height 16 and softkey height 30
            // give 320 - (600 + 32 + 30) = -342.
            ScrollableScreen.scrollLimit = this.height - (this.items[this.items.length - 1].y + this.items[this.items.length - 1].height - this.items[0].y + 2 * TextUtil.defaultFont.getHeight() + Metrics.softkeyHeight);
        }
    }

    protected void paint(final Graphics graphics) {
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, this.width, this.height);
        graphics.setColor(AppController.colors[this.colorIndex]);
        graphics.fillRect(this.width - 4, this.indicatorY + 2, 6, 6);
    }

    protected void tick() {
        super.tick();
        if (this.currentScroll != this.targetScroll) {
            if (AppController.smoothScrolling) {
                // Integer halving of a gap of 1 gives 0, so that last step snaps. Going from 0 to
                // -100, the steps are -50, -75, -87, -93, -96, -98, -99, -100.
                if (this.targetScroll - this.currentScroll == -1 || this.targetScroll - this.currentScroll == 1) {
                    this.currentScroll = this.targetScroll;
                } else {
                    this.currentScroll += (this.targetScroll - this.currentScroll) / 2;
                }
            } else {
                this.currentScroll = this.targetScroll;
            }
            this.layoutItems();
            this.invalidate();
        }
    }

    protected void keepItemsVisible() {
        for (int i = 0; i < this.getItems().length; ++i) {
            if (this.items[i].hasFocus()) {
                if (!this.dragging) {
                    // Scrolls so the item's bottom ends two font lines above the screen bottom. An
                    // item too tall to fit is aligned to top plus topMargin instead.
                    if (this.items[i].getScreenY() + this.items[i].getTotalHeight() >= this.height - TextUtil.defaultFont.getHeight() * 2) {
                        if (this.items[i].getTotalHeight() < this.height - this.topMargin - Metrics.softkeyHeight - TextUtil.defaultFont.getHeight()) {
                            this.targetScroll -= this.items[i].getScreenY() + this.items[i].getTotalHeight() - this.height + TextUtil.defaultFont.getHeight() * 2;
                        } else {
                            this.targetScroll -= this.items[i].getScreenY() - (this.top + this.topMargin);
                        }
                        this.clampScroll();
                        this.layoutItems();
                    }
                } else if (this.items[i].getScreenY() - this.topMargin < TextUtil.defaultFont.getHeight() * 2) {
                    if (this.items[i].getTotalHeight() < this.height - this.topMargin - Metrics.softkeyHeight - TextUtil.defaultFont.getHeight()) {
                        this.targetScroll += this.topMargin - this.items[i].getScreenY() + TextUtil.defaultFont.getHeight() * 2;
                    } else {
                        // An item too tall to fit is placed so that its bottom ends two font lines
                        // above the screen bottom.
                        this.targetScroll += this.height - 2 * TextUtil.defaultFont.getHeight() - (this.items[i].getScreenY() + this.items[i].getTotalHeight());
                    }
                    this.clampScroll();
                    this.layoutItems();
                }
            }
        }
    }

    public void handleTouch(final int code) {
        super.handleTouch(code);
        // Every touch ends with endTouch, so dragging is cleared after each one.
        this.endTouch(code);
    }

    protected void forwardKey(final int code) {
        // Reaches the parent handler without the endTouch step, so dragging keeps its value.
        super.handleTouch(code);
    }

    protected void onTimer(final int code) {
        super.onTimer(code);
        this.keepItemsVisible();
    }

    public void endTouch(final int code) {
        this.dragging = false;
        super.endTouch(code);
    }

    public void startDrag() {
        this.dragging = true;
        super.startDrag();
    }

    protected void scroll(final int delta) {
        super.scroll(delta);
        this.targetScroll += delta;
        this.clampScroll();
        // Items are laid out again at the unchanged currentScroll; tick does the actual movement
        // toward the new target.
        this.layoutItems();
    }

    protected void clampScroll() {
        // The 0 bound is checked last, so targetScroll never goes above 0.
        if (this.targetScroll < ScrollableScreen.scrollLimit) {
            this.targetScroll = ScrollableScreen.scrollLimit;
        }
        if (this.targetScroll > 0) {
            this.targetScroll = 0;
        }
    }

    /**
     * Repeats the static initializer, putting scrollLimit back to -220.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
        ScrollableScreen.scrollLimit = -220;
    }

    public static void staticSuperCleaningRoutine() {
        // After this, updateIndicator keeps the marker at 0 until a limit is computed again.
        ScrollableScreen.scrollLimit = 0;
    }
}
