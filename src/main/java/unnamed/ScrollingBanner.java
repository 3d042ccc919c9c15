/*
 * Scrolls one line of text leftward across a 15-pixel strip at the top of the screen, 2 pixels per
 * update, and removes itself from GameCanvas.updaters once the text is fully off screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollingBanner extends Renderable {

	public final void setText(String s) {
		text = s;
		x = GameCanvas.screenWidth;
		minX = -FontSet.font.stringWidth(s);
	}

	public final void update() {
		x -= 2;
		// For example, with a screen 240 wide and text 100 wide, x falls from 240 to -102, which
		// takes 171 updates.
		if (x < minX)
			GameCanvas.updaters.removeElement(this);

	}

	public final void paint(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		g.setColor(0x32202);
		g.fillRect(0, 0, GameCanvas.screenWidth, 15);
		g.setClip(0, 0, GameCanvas.screenWidth, 16);
		g.translate(x, 0);
		FontSet.font.drawText(g, text, 10, 4, 0);
	}

	private String text;

	private int x;

	private int minX;

	static {
		CalraRel.classLoaded("jd");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
