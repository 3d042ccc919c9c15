/*
 * Vertical scroll indicator. setRange stores the track length and content size and sizes the thumb
 * as a percentage of the track. setPosition moves the thumb for a new scroll offset, and paint
 * fills it in a 4-pixel column. The disabled flag set by setRange is static and shared, and paint
 * also needs the static enabled flag to be true.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollBar {
    private int total;
    private int trackLength;
    private int thumbOffset;
    private int thumbPercent;
    private int thumbSize;
    private static ScrollBar instance;

    public static ScrollBar getInstance() {
        if (ScrollBar.instance == null) {
            ScrollBar.instance = new ScrollBar();
        }
        return ScrollBar.instance;
    }

    public ScrollBar() {
        this.total = 0;
        this.thumbPercent = 100;
    }

    /**
     * With track 100, content 400 and offset 150: thumbPercent is 25, total 300, thumbSize 50
     * (percent scrolled) and thumbOffset 50 * 75 / 100 = 37. Thumb length is never below 2
     * percent.
     */
    public final void setRange(final int trackLength, final int n, final int n2) {
        this.trackLength = trackLength;
        this.thumbPercent = 100;
        this.total = n - trackLength;
        if (n > trackLength) {
            this.thumbPercent = trackLength * 100 / n;
            if (this.thumbPercent < 2) {
                this.thumbPercent = 2;
            }
            this.thumbSize = n2 * 100 / this.total;
            this.thumbOffset = this.thumbSize * (trackLength - trackLength * this.thumbPercent / 100) / 100;
        }
        // Set when the content is no longer than the track.
        ScrollBar.disabled = (this.total + trackLength <= trackLength);
    }

    public final void setPosition(final int n) {
        if (ScrollBar.disabled) {
            return;
        }
        this.thumbSize = n * 100 / this.total;
        this.thumbOffset = this.thumbSize * (this.trackLength - this.trackLength * this.thumbPercent / 100) / 100;
        // Keeps the thumb's top at least 3 pixels inside the end of the track.
        if (this.thumbOffset > this.trackLength - 3) {
            this.thumbOffset = this.trackLength - 3;
        }
    }

    public final void paint(final Graphics graphics, final int n, final int n2) {
        if (ScrollBar.disabled || !ScrollBar.enabled) {
            return;
        }
        graphics.setClip(n, n2, 4, this.trackLength);
        graphics.setColor(3847752);
        // Drawn one pixel below its offset and 2 pixels shorter than its share, e.g. 23 pixels for
        // 25 percent of 100.
        graphics.fillRect(n, n2 + 1 + this.thumbOffset, 4, this.trackLength * this.thumbPercent / 100 - 2);
    }

    static {
        CalraRel.classLoaded("oe");
        ScrollBar.disabled = false;
        ScrollBar.enabled = false;
    }

    private static boolean disabled = false;
    public static boolean enabled = false;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oe");
        ScrollBar.disabled = false;
        ScrollBar.enabled = false;
    }

    public static void staticSuperCleaningRoutine() {
        ScrollBar.instance = null;
        ScrollBar.disabled = false;
        ScrollBar.enabled = false;
    }
}
