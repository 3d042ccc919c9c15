/*
 * Settings screen for a vibration level from 0 to 10, read and written under the key "vibrate"
 * through GameUtil2. paint draws a bar of ten ticks, filled below the level, between two blinking
 * side markers. handleInput changes the level through touch boxes beside the bar or two key slots,
 * clamps it, and saves it on every change.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class VibrateSettingScreen2 extends Screen
{
	private static Image[] tickImages;

	/**
	 * Read once, when the screen is constructed.
	 */
	public int vibrateLevel = GameUtil2.loadByte ("vibrate");

	static
	{
		CalraRel.classLoaded ("rs");
		tickImages = new Image[2];
		ResourceLoader2.openGroup ("/main");
		tickImages[0] = ResourceLoader2.loadImage ("tick0");
		tickImages[1] = ResourceLoader2.loadImage ("tick1");
		// The loaded group data is discarded once both tick images are read.
		ResourceLoader2.groupData = null;
	}

	public VibrateSettingScreen2 ()
	{
		this.rightCommand = new MenuItem2 ("OK", new BackToMenuAction (this));
	}
	public final void paint (Graphics g)
	{
		g.setClip (0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		Screen.drawBackground (g);
		Fonts.titleFont.drawText (g, "C\u1EA4U H\u00CCNH", 10, 3, 0);
		g.setColor (3502080);
		g.fillRect (0, 25, Dialogs.screenWidth, Screen.lineSpacing);
		Fonts.font.drawText (g, "Ch\u1ECDn c\u1EA5u h\u00ECnh:", 10, 28, 0);
		int baseX = Dialogs.centerX - 50;
		int baseY = Dialogs.centerY - 40;
		// The side markers blink, showing when the counter mod 10 is 3 to 9, which is 7 of every
		// 10 frames.
		if (Dialogs.frameCounter % 10 > 2)
		{
			Fonts.font.drawText (g, "~", baseX - 15, baseY + 22, 0);
			Fonts.font.drawText (g, "#", baseX + 103, baseY + 22, 0);
		}
		Fonts.font.drawText (g, "Rung:", baseX, baseY, 0);
		int y = baseY + Screen.lineSpacing;
		for (int i = 0; i < 10; i++)
		{
			// Image 0 fills the first vibrateLevel ticks. At level 3, three ticks use image 0 and
			// seven use image 1.
			g.drawImage (tickImages[i < this.vibrateLevel ? 0 : 1], baseX + i * 10, y, 0);
		}
		super.paint (g);
	}
	public final void handleInput ()
	{
		super.handleInput ();
		boolean refresh = false;
		int baseX = Dialogs.centerX - 50;
		int y = Dialogs.centerY - 40 + Screen.lineSpacing;
		if (Dialogs.pointerReleased)
		{
			// Boxes 20 pixels square at the bar's row, left and right of it, lower or raise the
			// level, clamped to the 0..10 range.
			if (Dialogs.isTouchIn (baseX - 22, y, 20, 20))
			{
				refresh = true;
				this.vibrateLevel--;
				if (this.vibrateLevel < 0)
				{
					this.vibrateLevel = 0;
				}
			}
			else if (Dialogs.isTouchIn (baseX + 96, y, 20, 20))
			{
				refresh = true;
				this.vibrateLevel++;
				if (this.vibrateLevel > 10)
				{
					this.vibrateLevel = 10;
				}
			}
		}
		// Slot 4 lowers and slot 6 raises the level. Each flag is cleared so one press changes the
		// level once.
		if (Dialogs.keysDown[4])
		{
			refresh = true;
			Dialogs.keysDown[4] = false;
			this.vibrateLevel--;
			if (this.vibrateLevel < 0)
			{
				this.vibrateLevel = 0;
			}
		}
		else if (Dialogs.keysDown[6])
		{
			refresh = true;
			Dialogs.keysDown[6] = false;
			this.vibrateLevel++;
			if (this.vibrateLevel > 10)
			{
				this.vibrateLevel = 10;
			}
		}
		if (refresh)
		{
			// Each change is saved at once and all pending keys are cleared.
			GameUtil2.saveByte ("vibrate", this.vibrateLevel);
			Dialogs.clearKeys();
		}
	}
	public final void update ()
	{
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rs");
		tickImages = new Image[2];
		ResourceLoader2.openGroup ("/main");
		tickImages[0] = ResourceLoader2.loadImage ("tick0");
		tickImages[1] = ResourceLoader2.loadImage ("tick1");
		ResourceLoader2.groupData = null;
	}

	public static void staticSuperCleaningRoutine ()
	{
		// Releases the tick images.
		tickImages = null;
	}
}
