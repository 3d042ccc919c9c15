/*
 * Draws a list of ItemData results over an 80-pixel panel, then the base soft keys. Each row shows
 * a frame image, the name with a draw, loss or win suffix chosen from kind, and a line of level
 * and money changes. The OK center key runs DismissAction on this screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ResultListScreen extends SoftKeyScreen {

	public Vector results;

	public ResultListScreen() {
		this.centerKey = new MenuItem("OK", new DismissAction(this));
	}

	public final void paintKeys(Graphics g) {
		BaseScreen.drawPanelHeight(g, 80);

		// Rows start at screenHeight - 110 and step 40 pixels down, and results must be set before
		// painting.
		int y = GameCanvas.screenHeight - 110;
		for (int i = 0; i < results.size(); i++) {
			ItemData r = (ItemData) results.elementAt(i);
			// Sets column 1 on each result's bounds before the image lookup, which changes that
			// ImageSlot itself.
			r.bounds.col = 1;
			Image frame = ImageCache.getInstance().getImage(r.bounds);
			if (frame != null) {
				g.drawImage(frame, 40 - 28, y, 0);
			}

			String name = r.name;

			// A kind other than -1, 0 or 1 leaves the name without a suffix.
			if (r.kind == 0) {
				name = new StringBuffer(String.valueOf(name)).append(": Hòa")
						.toString();
			} else if (r.kind == -1) {
				name = new StringBuffer(String.valueOf(name)).append(": Thua")
						.toString();
			} else if (r.kind == 1) {
				name = new StringBuffer(String.valueOf(name)).append(": Thắng")
						.toString();
			}

			FontSet.font.drawText(g, name, 40, y + 3, 0);

			String levelText;
			// The unchanged text appears only when y and count are both 0. Otherwise value and
			// count are printed with their signs, so value 5 and count -200 give "Cấp:+5%
			// Tiền:-200xu.".
			if (r.y == 0 && r.count == 0) {
				levelText = "Tiền, cấp không đổi";
			} else {
				levelText = "Cấp:";
				if (r.value >= 0) {
					levelText = new StringBuffer(String.valueOf(levelText))
							.append("+").append(r.value).toString();
				} else {
					levelText = new StringBuffer(String.valueOf(levelText))
							.append(r.value).toString();
				}

				levelText = new StringBuffer(String.valueOf(levelText)).append(
						"%   Tiền:").toString();

				if (r.count >= 0) {
					levelText = new StringBuffer(String.valueOf(levelText))
							.append("+").append(r.count).toString();
				} else {
					levelText = new StringBuffer(String.valueOf(levelText))
							.append(r.count).toString();
				}

				levelText = new StringBuffer(String.valueOf(levelText))
						.append("xu.").toString();
			}

			FontSet.font.drawText(g, levelText, 40, y + 20, 0);

			y += 40;
		}
		super.paintKeys(g);
	}

	public final void handleInput() {
		super.handleInput();
	}

	static {
		CalraRel.classLoaded("gq");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
