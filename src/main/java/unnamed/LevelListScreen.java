/*
 * Soft-key screen that draws rows of a nickname plus signed status and seat values near the
 * bottom, then lets super.paint draw the soft-key bar on top. The centre key runs
 * LeaveRoomAction3, and input is left to the superclass.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LevelListScreen extends SoftKeyBar {
    private int scrollIndex = 0;
    private int rowHeight;
    private int rowY;

    static {
        CalraRel.classLoaded("na");
    }

    public LevelListScreen() {
        centerSoftKey = new MenuItem2("OK", new LeaveRoomAction3(this));
        // Rows are 15 pixels high, or 20 on screens 128 pixels wide or narrower.
        rowHeight = 15;
        if (Dialogs.screenWidth <= 128) {
            rowHeight += 5;
        }
    }

    public final void paint(Graphics graphics) {
        Screen.drawPanelHeight(graphics, 0 * rowHeight + 10);
        // Row drawing starts 43 pixels above the bottom, and rowY grows by rowHeight after each
        // row.
        rowY = Dialogs.screenHeight - 0 * rowHeight - 43;
        Vector viewElements = new Vector();
        for (int i = 0; i < viewElements.size(); i++) {
            PlayerInfo4 info = (PlayerInfo4) viewElements.elementAt(i);
            String nickname = info.nickname;
            Fonts font = Fonts.defaultFont;
            // The nickname indent is 20 pixels on screens wider than 128, otherwise 10.
            int indent = Dialogs.screenWidth > 128 ? 20 : 10;
            int indexFromLevel = rowY + 3;
            int anchor = 0;
            font.drawString(graphics, nickname, indent, indexFromLevel, anchor);
            String statusLabel = "";
            if (Dialogs.screenWidth > 176) {
                statusLabel = "C\u1ea5p:";
            }
            // Signs are written explicitly: status 5 gives "+5" and -3 gives "-3". The label goes
            // in front only on screens wider than 176. "% ", then the seat under the same sign
            // rule and "xu" follow, as in "+5% +20xu".
            String statusValue = info.status >= 0 ? new StringBuffer(String.valueOf(statusLabel)).append("+")
                    .append(info.status).toString() : new StringBuffer(String.valueOf(statusLabel))
                    .append(info.status).toString();
            String percentSeparator = Dialogs.screenWidth > 128 ? "% " : "% ";
            statusValue = new StringBuffer(String.valueOf(statusValue)).append(percentSeparator).toString();
            if (info.seat >= 0) {
                statusValue = new StringBuffer(String.valueOf(statusValue)).append("+").append(info.seat)
                        .toString();
            } else {
                statusValue = new StringBuffer(String.valueOf(statusValue)).append(info.seat).toString();
            }
            statusValue = new StringBuffer(String.valueOf(statusValue)).append("xu").toString();
            // The value text is drawn 20 pixels from the right edge with anchor 1.
            Fonts.defaultFont.drawString(graphics, statusValue, Dialogs.screenWidth - 20, rowY + 3, 1);
            rowY += rowHeight;
        }
        super.paint(graphics);
    }

    public final void handleInput() {
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("na");
    }

    public static void staticSuperCleaningRoutine() {}
}
