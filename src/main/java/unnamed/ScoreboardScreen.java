/*
 * Scoreboard popup with an OK key that closes it. Paint sizes a panel from scrollIndex and the row
 * height, then draws one line per ItemData: the name on the left and a right-aligned value text
 * joining a label, the signed value, "% ", the signed count and "xu". The row height and the text
 * positions adapt to the screen width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/** Screen that draws a list of items with their level and xu values. */
public final class ScoreboardScreen extends SoftKeyScreen {
    private int scrollIndex = 0;
    private int rowHeight;

    /* -- Layout state ----------------------------------------- */
    private int rowY;

    static {
        CalraRel.classLoaded("dq");
    }

    /** Creates the scoreboard with an OK button. */
    public ScoreboardScreen() {
        centerKey = new MenuItem("OK", new CloseModalAction(this));
        // Rows are 15 pixels high, or 20 on screens 128 pixels wide or less.
        rowHeight = 15;
        if (GameCanvas.screenWidth <= 128) {
            rowHeight += 5;
        }
    }

    @Override
    public final void paintKeys(Graphics g) {
        // With scrollIndex 2 and rows of 15, the panel height is 2*15+10 = 40, and the first row
        // starts at screenHeight-30-43.
        BaseScreen.drawPanelHeight(g, scrollIndex * rowHeight + 10);
        rowY = GameCanvas.screenHeight - scrollIndex * rowHeight - 43;
        Vector rows = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            ItemData item;
            String info = (item = (ItemData)rows.elementAt(i)).name;
            FontSet.font.drawText(g, info,
                GameCanvas.screenWidth > 128 ? 20 : 10, rowY + 3, 0);
            info = "";
            if (GameCanvas.screenWidth > 176) {
                info = "C\u1ea5p:";
            }
            // The label is empty unless the screen is wider than 176 pixels. Value 5 and count -3
            // give the label plus "+5% -3xu", while negative numbers keep their own minus sign.
            info = item.value >= 0
                ? new StringBuffer(String.valueOf(info)).append("+")
                        .append(item.value).toString()
                : new StringBuffer(String.valueOf(info)).append(item.value).toString();
            info = GameCanvas.screenWidth > 128
                ? new StringBuffer(String.valueOf(info)).append("% ").toString()
                : new StringBuffer(String.valueOf(info)).append("% ").toString();
            info = item.count >= 0
                ? new StringBuffer(String.valueOf(info)).append("+")
                        .append(item.count).toString()
                : new StringBuffer(String.valueOf(info)).append(item.count).toString();
            info = new StringBuffer(String.valueOf(info)).append("xu").toString();
            FontSet.font.drawText(g, info, GameCanvas.screenWidth - 20,
                rowY + 3, 1);
            rowY += this.rowHeight;
        }
        super.paintKeys(g);
    }

    @Override
    public final void handleInput() {
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
