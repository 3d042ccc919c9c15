/*
 * Holds a message wrapped to the screen width less 40 pixels, plus the three soft-key items that
 * show assigns. paintKeys draws one of two panels, then the text lines, then the inherited keys,
 * so show must run before the first paint because lines starts null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog2 extends SoftKeyScreen {

    public String[] lines;
    public boolean highlighted = false;

    static {
        CalraRel.classLoaded("eo");
    }

    public final void show(String text, MenuItem left, MenuItem center, MenuItem right) {
        this.lines = FontSet.font.wrap(text, GameCanvas.screenWidth - 40);
        this.leftKey = left;
        this.centerKey = center;
        this.rightKey = right;
    }

    public final void paintKeys(Graphics g) {
        if (this.highlighted) {
            BaseScreen.drawAltPanel(g);
        } else {
            BaseScreen.drawLowPanel(g);
        }
        // The block is raised by half the line count times the line height. For example, 4 lines
        // at height 12 start 24 pixels above screenHeight - 75.
        int startY = (GameCanvas.screenHeight - 25) - 50 - ((this.lines.length >> 1) * FontSet.font.getHeight());
        int yPos = startY;
        for (int i = 0; i < this.lines.length; i++) {
            FontSet.font.drawText(g, this.lines[i], GameCanvas.centerX, yPos, 2);
            yPos += FontSet.font.getHeight();
        }
        super.paintKeys(g);
    }

    public final void handleInput() {
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eo");
    }

    public static void staticSuperCleaningRoutine() {}
}
