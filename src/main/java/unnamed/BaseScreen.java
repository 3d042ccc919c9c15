/*
 * Shared base for full-screen views. It draws the common backdrop and up to three soft-key labels,
 * and routes pointer taps and three key flags to the left, middle and right menu items. It also
 * offers static helpers for panels, a concentric-ring backdrop, and slide and scroll easing. Most
 * of its state is static and so shared by every screen: the images, the scroll and slide values,
 * and the three hit boxes built at class load. While the chat panel is visible, both drawing and
 * input use its close, chat and delete items in place of the screen's own slots.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class BaseScreen {
    /**
     * render sets shakeOffset and shakeAmount from the screen height every frame, and they shift
     * the backdrop and soft-key labels vertically; handleInput eases shakeOffset down by 2 per
     * call.
     */
    private static int shakeOffset = 0;
    private static int shakeAmount = 0;
    /**
     * A null slot, or a slot whose action is null, is skipped both when drawing labels and when
     * dispatching input.
     */
    public MenuItem leftSlot;
    public MenuItem midSlot;
    protected MenuItem rightSlot;
    public static Image background = null;
    public static Image backdropImage = null;
    public static Image unusedImage = null;
    public static Image backdropBuffer = null;
    public static Image unusedImage2 = null;
    public boolean visible = false;
    protected static int topMargin;
    /**
     * targetScroll is the goal and scrollPos the eased position that updateAnimation moves toward
     * it; scrollVelocity carries the fractional leftover between frames in sixteenths.
     */
    public static int targetScroll = 0;
    public static int scrollPos = 0;
    private static int scrollVelocity = 0;
    private static int scrollDelta = 0;
    public static int maxScroll = 0;
    /**
     * updateAnimation halves these offsets toward zero on each call; slideOut and slideIn seed
     * slideX.
     */
    public static int slideX = 0;
    public static int slideY = 0;
    /**
     * Three 40x22 hit boxes whose tops sit 24 px above the bottom edge: at the left edge, centred
     * (centerX - 20), and flush right (screenWidth - 40).
     */
    public static Point[] buttons;

    static {
        CalraRel.classLoaded("u");
        // topMargin is the font height plus 6 px of padding.
        topMargin = FontSet.font.getHeight() + 6;
        buttons = new Point[3];
        buttons[0] = new Point(0, GameCanvas.screenHeight - 24);
        buttons[1] = new Point(GameCanvas.centerX - 20, GameCanvas.screenHeight - 24);
        buttons[2] = new Point(GameCanvas.screenWidth - 40, GameCanvas.screenHeight - 24);
    }

    public void onEnter() {
        // Key flags are cleared before this screen becomes current, and then full-screen mode is
        // requested on the shared canvas.
        GameCanvas.clearKeyStates();
        GameCanvas.currentScreen = this;
        ((Canvas) DisplayHolder.canvas).setFullScreenMode(true);
    }

    public void render(Graphics graphics) {
        // Tall screens (over 200 px) place labels 5 px higher with no offset. Shorter ones use
        // offset 10 and amount 10, which cancel out for the labels but push the backdrop 10 px
        // lower.
        if (GameCanvas.screenHeight > 200) {
            shakeOffset = 0;
            shakeAmount = 5;
        } else {
            shakeOffset = 10;
            shakeAmount = 10;
        }
        // Undoes any translation left by earlier drawing and opens the clip to the whole screen,
        // so this frame's coordinates start at the origin.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Anchor 40 is Graphics.BOTTOM | RIGHT, so the image's bottom-right corner lands at
        // (screenWidth, screenHeight + shakeOffset).
        graphics.drawImage(backdropImage, GameCanvas.screenWidth, GameCanvas.screenHeight + shakeOffset, 40);
        if (ChatPanel.getInstance().visible) {
            drawSoftKeys(graphics, ChatPanel.getInstance().closeItem, ChatPanel.getInstance().chatItem, ChatPanel.getInstance().deleteItem);
        } else {
            drawSoftKeys(graphics, this.leftSlot, this.midSlot, this.rightSlot);
        }
    }

    /**
     * The first colour fills the whole rectangle and the second fills it inset by 2 px on each
     * side, leaving a 2 px border; the inner fill needs w and h above 4 to have any size.
     */
    public static void drawPanel(Graphics graphics, int x, int y, int w, int h) {
        graphics.setColor(14279153);
        graphics.fillRect(x, y, w, h);
        graphics.setColor(4682453);
        graphics.fillRect(x + 2, y + 2, w - 4, h - 4);
    }

    private static void drawSoftKeys(Graphics graphics, MenuItem left, MenuItem mid, MenuItem right) {
        if (left != null) {
            // Label y is screenHeight - fontHeight - shakeAmount + shakeOffset; on a 320 px tall
            // screen with a 14 px font this gives 320 - 14 - 5 + 0 = 301. Labels go at x 5,
            // centerX and screenWidth - 5.
            FontSet.font.drawText(graphics, left.label, 5, (GameCanvas.screenHeight - FontSet.font.getHeight()) - shakeAmount + shakeOffset, 0);
        }
        if (mid != null) {
            FontSet.font.drawText(graphics, mid.label, GameCanvas.centerX, (GameCanvas.screenHeight - FontSet.font.getHeight()) - shakeAmount + shakeOffset, 2);
        }
        if (right != null) {
            FontSet.font.drawText(graphics, right.label, GameCanvas.screenWidth - 5, (GameCanvas.screenHeight - FontSet.font.getHeight()) - shakeAmount + shakeOffset, 1);
        }
    }

    public abstract void update();

    public void handleInput() {
        // Steps down by 2 per call while positive, for example 10, 8, 6, 4, 2, 0; render sets it
        // again on the next frame.
        if (shakeOffset > 0) {
            shakeOffset -= 2;
        }
        // The hit boxes are tested only when the platform reports pointer support.
        if (((Canvas) DisplayHolder.display).hasPointerEvents()) {
            // Each box is tested in turn, and a tap inside box i runs the item that matches that
            // position.
            for (int i = 0; i < 3; i++) {
                if (GameCanvas.isPointerInRect(buttons[i].x, buttons[i].y, 40, 22)) {
                    switch (i) {
                        case 0:
                            if (ChatPanel.getInstance().visible) {
                                ChatPanel.getInstance().closeItem.action.execute();
                            } else if (!(this.leftSlot == null || this.leftSlot.action == null)) {
                                this.leftSlot.action.execute();
                            }
                            break;
                        case 1:
                            if (ChatPanel.getInstance().visible) {
                                ChatPanel.getInstance().chatItem.action.execute();
                            } else if (!(this.midSlot == null || this.midSlot.action == null)) {
                                this.midSlot.action.execute();
                            } else if (this.leftSlot != null && this.leftSlot.action != null && !(GameCanvas.currentScreen instanceof GameScreen)) {
                                this.leftSlot.action.execute();
                            }
                            break;
                        case 2:
                            if (ChatPanel.getInstance().visible) {
                                ChatPanel.getInstance().deleteItem.action.execute();
                            } else if (!(this.rightSlot == null || this.rightSlot.action == null)) {
                                this.rightSlot.action.execute();
                            }
                            break;
                    }
                }
            }
        }
        // Key flag 5 follows the same rules as the middle box, flag 12 follows the left box and
        // flag 13 follows the right box.
        if (GameCanvas.keyPressed[5]) {
            // The flag is cleared before the action runs, so this press is consumed and is not
            // handled again on the next call.
            GameCanvas.keyPressed[5] = false;
            if (ChatPanel.getInstance().visible) {
                ChatPanel.getInstance().chatItem.action.execute();
            } else if (this.midSlot != null && this.midSlot.action != null) {
                this.midSlot.action.execute();
            } else if (this.leftSlot != null && this.leftSlot.action != null && !(GameCanvas.currentScreen instanceof GameScreen)) {
                this.leftSlot.action.execute();
            }
        }
        if (GameCanvas.keyPressed[12]) {
            GameCanvas.keyPressed[12] = false;
            if (ChatPanel.getInstance().visible) {
                ChatPanel.getInstance().closeItem.action.execute();
            } else if (!(this.leftSlot == null || this.leftSlot.action == null)) {
                this.leftSlot.action.execute();
            }
        }
        if (GameCanvas.keyPressed[13]) {
            GameCanvas.keyPressed[13] = false;
            if (ChatPanel.getInstance().visible) {
                ChatPanel.getInstance().deleteItem.action.execute();
            } else if (this.rightSlot != null && this.rightSlot.action != null) {
                this.rightSlot.action.execute();
            }
        }
    }

    public void onAction(int i) {
    }

    public static void drawBackground(Graphics graphics) {
        // The solid fill comes first so that any area the image does not cover keeps the base
        // colour; anchor 40 pins the image's bottom-right corner to the screen's corner.
        graphics.setColor(205314);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.drawImage(background, GameCanvas.screenWidth, GameCanvas.screenHeight, 40);
    }

    public static void clearScreen(Graphics graphics) {
        graphics.setColor(205314);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    /**
     * Paints concentric rings into a screen-sized offscreen image, creating that image only if it
     * is absent, so a later call repaints the existing buffer.
     */
    public static void buildBackdrop() {
        if (backdropBuffer == null) {
            backdropBuffer = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        Graphics g = backdropBuffer.getGraphics();
        g.setColor(205314);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Starts from a 40x40 circle centred horizontally and sitting just above the screen
        // centre.
        int x = (GameCanvas.screenWidth >> 1) - 20;
        int y = ((GameCanvas.screenHeight >> 1) - 20) - 20;
        int width = 40;
        int height = 40;
        // Grow the outer circle until it covers the screen, then draw alternating rings inward.
        while (x > 0 || y > 0) {
            x -= 40;
            y -= 40;
            width += 80;
            height += 80;
        }
        // On a 240x320 screen the start is x=100, y=120, size 40, and growth stops at x=-20, y=0,
        // size 280. Discs are then drawn at sizes 280, 200, 120 and 40 in alternating colours,
        // stopping when x reaches 140, past half the width. Each smaller disc paints over the
        // middle of the one before it, so drawing the outermost first is what leaves visible
        // rings.
        int i = 0;
        while (x < GameCanvas.screenWidth / 2 && y < GameCanvas.screenHeight / 2) {
            g.setColor(i % 2 == 0 ? 342020 : 205314);
            g.fillArc(x, y, width, height, 0, 360);
            x += 40;
            y += 40;
            width -= 80;
            height -= 80;
            i++;
        }
    }

    public static void drawBackdrop(Graphics graphics) {
        // The buffer is built on first use only; later calls just blit the cached image until
        // staticSuperCleaningRoutine sets it to null.
        if (backdropBuffer == null) {
            backdropBuffer = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
            buildBackdrop();
        }
        // The clip is reset so that a narrower clip from earlier drawing does not crop the
        // backdrop.
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.drawImage(backdropBuffer, 0, 0, 0);
    }

    public static void drawLowPanel(Graphics graphics) {
        graphics.setColor(14279153);
        // The outer box starts 102 px above the bottom, is 69 px tall and sits 8 px in from each
        // side; the inner box is inset 2 px and ends 35 px above the bottom.
        graphics.fillRect(8, GameCanvas.screenHeight - 102, GameCanvas.screenWidth - 16, 69);
        graphics.setColor(4682453);
        graphics.fillRect(10, GameCanvas.screenHeight - 100, GameCanvas.screenWidth - 20, 65);
    }

    public static void drawBox(Graphics graphics, int x, int y, int w, int h) {
        graphics.setColor(16776363);
        graphics.fillRect(y, x, w, h);
        // drawRect covers w+2 by h+2 pixels here, so the black frame sits one pixel outside the
        // fill on every side.
        graphics.setColor(0);
        graphics.drawRect(y - 1, x - 1, w + 1, h + 1);
    }

    public static void drawPanelHeight(Graphics graphics, int h) {
        graphics.setColor(14279153);
        // With h=65 the outer box starts at screenHeight-102 and is 69 px tall, and the inner box
        // starts at screenHeight-100 and is 65 px tall, the same boxes drawLowPanel draws. The
        // inner bottom always ends 35 px above the screen bottom.
        graphics.fillRect(8, (GameCanvas.screenHeight - (h + 37)), GameCanvas.screenWidth - 16, h + 4);
        graphics.setColor(4682453);
        graphics.fillRect(10, (GameCanvas.screenHeight - (h + 35)), GameCanvas.screenWidth - 20, h);
    }

    public static void drawAltPanel(Graphics graphics) {
        // Same geometry as drawLowPanel, drawn in different colours.
        graphics.setColor(16292506);
        graphics.fillRect(8, GameCanvas.screenHeight - 102, GameCanvas.screenWidth - 16, 69);
        graphics.setColor(13763588);
        graphics.fillRect(10, GameCanvas.screenHeight - 100, GameCanvas.screenWidth - 20, 65);
    }

    public static void updateAnimation() {
        if (slideX != 0) {
            // An arithmetic shift halves the value toward zero, so 240 becomes 120, 60, 30, 15, 7,
            // 3, 1, 0.
            slideX += (-slideX) >> 1;
        }
        // For negative values the shift rounds down, and from -1 the step is 1 >> 1 = 0, so
        // without this snap the value would stay at -1. For example, -240 runs -120, -60, -30,
        // -15, -8, -4, -2, -1, then snaps to 0.
        if (slideX == -1) {
            slideX = 0;
        }
        if (slideY != 0) {
            slideY += (-slideY) >> 1;
        }
        if (slideY == -1) {
            slideY = 0;
        }
        if (scrollPos != targetScroll) {
            // Fixed point with 4 fractional bits: a quarter of the gap is added in sixteenths,
            // whole units move scrollPos, and the mask keeps the leftover fraction. Going from 0
            // to 100: the first frame moves 25 and leaves 0. The second adds 300 sixteenths,
            // moving 18 and leaving 12. The third adds 228 + 12 = 240, moving 15 to reach 58.
            scrollDelta = (targetScroll - scrollPos) << 2;
            scrollVelocity += scrollDelta;
            scrollPos += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }
    }

    public void slideOut() {
        // slideOut starts the offset at minus the screen width and slideIn at twice the width, and
        // updateAnimation eases either one back to 0.
        slideX = -GameCanvas.screenWidth;
    }

    public void slideIn() {
        slideX = GameCanvas.screenWidth << 1;
    }

    /**
     * Repeats the static initializer's work so the margin and hit boxes can be rebuilt after
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
        topMargin = FontSet.font.getHeight() + 6;
        buttons = new Point[3];
        buttons[0] = new Point(0, GameCanvas.screenHeight - 24);
        buttons[1] = new Point(GameCanvas.centerX - 20, GameCanvas.screenHeight - 24);
        buttons[2] = new Point(GameCanvas.screenWidth - 40, GameCanvas.screenHeight - 24);
    }

    /**
     * buttons stays null until staticClinitSuperClone runs again, yet handleInput reads it
     * whenever ((Canvas) DisplayHolder.display).hasPointerEvents() is set.
     */
    public static void staticSuperCleaningRoutine() {
        shakeOffset = 0;
        shakeAmount = 0;
        // With backdropBuffer null, the next drawBackdrop rebuilds the rings at the current screen
        // size.
        background = null;
        backdropImage = null;
        unusedImage = null;
        backdropBuffer = null;
        unusedImage2 = null;
        targetScroll = 0;
        scrollPos = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        slideX = 0;
        slideY = 0;
        buttons = null;
    }
}
