/*
 * Popup listing end-of-game results. Each entry in results gets its avatar, its nickname with a
 * win, draw or loss tag, and a line of level and money changes, with rows 40 pixels apart. OK runs
 * ClearPopupAction to remove the overlay.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ResultListScreen2 extends SoftKeyBar {
  /**
   * Must hold PlayerInfo4 entries before paint runs; a null vector would throw.
   */
  public Vector results;

  static {
    CalraRel.classLoaded("qe");
  }

  public ResultListScreen2() {
    centerSoftKey = new MenuItem2("OK", new ClearPopupAction());
  }

  public final void paint(Graphics graphics) {
    Screen.drawPanelHeight(graphics, 80);
    int y = Dialogs.screenHeight - 110;
    for (int i = 0; i < results.size(); i++) {
      PlayerInfo4 player = (PlayerInfo4) results.elementAt(i);
      player.avatar.state = 1;
      Image avatar = ImageCache2.getInstance().getImage(player.avatar);
      // The avatar may not be available yet, in which case only the text is drawn.
      if (avatar != null)
        graphics.drawImage(avatar, 12, y, 0);
      String name = player.nickname;
      // State 0, -1 and 1 add draw, loss and win tags; any other value shows only the name.
      if (player.state == 0)
        name += ": Hòa";
      else if (player.state == -1)
        name += ": Thua";
      else if (player.state == 1)
        name += ": Thắng";
      Fonts.regularFont.drawText(graphics, name, 40, y + 3, 0);
      String detail;
      // When chips and seat are both 0, a fixed no-change line is shown. Otherwise status and seat
      // are printed, with + before non-negative values: status 5 and seat -200 give Cấp:+5%
      // Tiền:-200xu.
      if (player.chips == 0 && player.seat == 0)
        detail = "Tiền, cấp không đổi";
      else {
        detail = "Cấp:";
        if (player.status >= 0)
          detail = detail + "+" + player.status;
        else
          detail = detail + player.status;
        detail = detail + "%   Tiền:";
        if (player.seat >= 0)
          detail = detail + "+" + player.seat;
        else
          detail = detail + player.seat;
        detail = detail + "xu.";
      }
      Fonts.regularFont.drawText(graphics, detail, 40, y + 20, 0);
      y += 40;
    }
    super.paint(graphics);
  }

  public final void reset() {
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qe");
  }

  public static void staticSuperCleaningRoutine() {}
}
