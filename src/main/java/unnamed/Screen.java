/*
 * Base for full-screen game screens: it holds the three soft key commands, draws the bottom bar
 * with their labels, and maps touches and soft keys to their actions. While ChatMenu is visible,
 * the same keys and touch areas drive its close, chat and delete buttons instead. Static helpers
 * draw shared panels and a ringed background cached in boardBackground, and animateSlide eases the
 * shared slide and offset values each frame. The static block needs Fonts.instance and the Dialogs
 * screen size to be ready when the class loads.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class Screen
{
	protected static int lineSpacing;
	/**
	 * Pushes the soft key bar down; paint sets it to 0 or 10, and handleInput lowers it by 2 per
	 * call.
	 */
	private static int bottomShift;
	private static int bottomGap;
	public MenuItem2 leftCommand;
	public MenuItem2 rightCommand;
	protected MenuItem2 middleCommand;
	public static Image backgroundImage;
	public static Image barImage;
	public static Image spareImage;
	public static Image boardBackground;
	public static Image overlayImage;
	public boolean fullScreen;
	public static int targetOffset;
	public static int currentOffset;
	private static int offsetVelocity;
	private static int offsetDelta;
	public static int scrollX;
	public static int slideX;
	public static int slideY;
	/**
	 * Three touch areas 24 pixels above the bottom: index 0 at the left edge, 1 centred, 2 at the
	 * right edge, matching where drawSoftKeys places the left, right and middle labels.
	 */
	public static Coordinate[] touchAreas;

	public Screen()
	{
		this.fullScreen = false;
	}

	public void onEnter()
	{
		Dialogs.clearKeys();
		// Keys are cleared first, so a press left over from the previous screen does not fire a
		// command here.
		Dialogs.currentScreen = this;
		((Canvas)DisplayHolder.instance).setFullScreenMode(true);
	}

	public void paint(Graphics g)
	{
		// Screens 200 pixels tall or less get a larger gap and a 10 pixel shift.
		if (Dialogs.screenHeight > 200)
		{
			bottomShift = 0;
			bottomGap = 5;
		}
		else
		{
			bottomShift = 10;
			bottomGap = 10;
		}
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		// Anchor 40 is Graphics.BOTTOM | RIGHT, so the bar's bottom-right corner sits at the
		// screen corner, lowered by bottomShift.
		g.drawImage(barImage, Dialogs.screenWidth, (int)(Dialogs.screenHeight + bottomShift), 40);
		if (!ChatMenu.getInstance().visible)
		{
			drawSoftKeys(g, this.leftCommand, this.rightCommand, this.middleCommand);
		}
		else
		{
			ChatMenu lob = ChatMenu.getInstance();
			drawSoftKeys(g, lob.closeButton, lob.chatButton, lob.deleteButton);
		}
	}

	public static void drawFrame(Graphics g, int x, int y, int w, int h)
	{
		g.setColor(14279153);
		g.fillRect(x, y, w, h);
		g.setColor(4682453);
		g.fillRect(x + 2, y + 2, w - 4, h - 4);
	}

	public abstract void update();

	public void handleInput()
	{
		if (bottomShift > 0)
		{
			bottomShift = (int)(bottomShift-2);
		}
		if (Dialogs.pointerReleased)
		{
			int mf = 0;
			while (mf < 3)
			{
				if (Dialogs.isTouchIn(touchAreas[mf].x, touchAreas[mf].y, 40, 22))
				{
					switch (mf)
					{
						case 0:
							if (!ChatMenu.getInstance().visible)
							{
								if (this.leftCommand != null && this.leftCommand.action != null)
								{
									this.leftCommand.action.execute();
								}
							}
							else
							{
								ChatMenu.getInstance().closeButton.action.execute();
							}
							break;
						case 1:
							if (!ChatMenu.getInstance().visible)
							{
								if (this.rightCommand != null && this.rightCommand.action != null)
								{
									this.rightCommand.action.execute();
								}
								else
								{
									// With no right command, the centre area falls back to the
									// left command, except on table screens.
									if (this.leftCommand != null && this.leftCommand.action != null && !(Dialogs.currentScreen instanceof TableScreen))
									{
										this.leftCommand.action.execute();
									}
								}
							}
							else
							{
								ChatMenu.getInstance().chatButton.action.execute();
							}
							break;
						case 2:
							if (!ChatMenu.getInstance().visible)
							{
								if (this.middleCommand != null && this.middleCommand.action != null)
								{
									this.middleCommand.action.execute();
								}
							}
							else
							{
								ChatMenu.getInstance().deleteButton.action.execute();
							}
							break;
					}
				}
				mf++;
			}
		}
		if (Dialogs.keysDown[5])
		{
			// Each key flag is cleared before its action runs, so one press fires once; key 5
			// mirrors touch area 1, key 12 area 0 and key 13 area 2.
			Dialogs.keysDown[5] = false;
			if (!ChatMenu.getInstance().visible)
			{
				if (this.rightCommand != null && this.rightCommand.action != null)
				{
					this.rightCommand.action.execute();
				}
				else
				{
					if (this.leftCommand != null && this.leftCommand.action != null && !(Dialogs.currentScreen instanceof TableScreen))
					{
						this.leftCommand.action.execute();
					}
				}
			}
			else
			{
				ChatMenu.getInstance().chatButton.action.execute();
			}
		}
		if (Dialogs.keysDown[12])
		{
			Dialogs.keysDown[12] = false;
			if (!ChatMenu.getInstance().visible)
			{
				if (this.leftCommand != null && this.leftCommand.action != null)
				{
					this.leftCommand.action.execute();
				}
			}
			else
			{
				ChatMenu.getInstance().closeButton.action.execute();
			}
		}
		if (Dialogs.keysDown[13])
		{
			Dialogs.keysDown[13] = false;
			if (!ChatMenu.getInstance().visible)
			{
				if (this.middleCommand != null && this.middleCommand.action != null)
				{
					this.middleCommand.action.execute();
				}
			}
			else
			{
				ChatMenu.getInstance().deleteButton.action.execute();
			}
		}
	}

	public void onKey(int key)
	{
	}

	private static void drawSoftKeys(Graphics g, MenuItem2 left, MenuItem2 right, MenuItem2 center)
	{
		if (left != null)
		{
			Fonts.instance.drawText(g, left.label, 5, (Dialogs.screenHeight - Fonts.instance.getHeight() - bottomGap)
					+ bottomShift, 0);
		}
		if (right != null)
		{
			// The right command label is drawn at centerX and the middle command label at the
			// right edge, each bottomGap above the font's line and lowered by bottomShift.
			Fonts.instance.drawText(g, right.label, Dialogs.centerX, (Dialogs.screenHeight - Fonts.instance.getHeight()
					- bottomGap)
					+ bottomShift, 2);
		}
		if (center != null)
		{
			Fonts.instance.drawText(g, center.label, Dialogs.screenWidth - 5,
					(Dialogs.screenHeight - Fonts.instance.getHeight() - bottomGap) + bottomShift, 1);
		}
	}

	public static void drawBackground(Graphics g)
	{
		g.setColor(205314);
		g.fillRect(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		g.drawImage(backgroundImage, Dialogs.screenWidth, Dialogs.screenHeight, 40);
	}

	public static void clearScreen(Graphics g)
	{
		g.setColor(205314);
		g.fillRect(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
	}

	public static void buildBackground()
	{
		if (boardBackground == null)
		{
			boardBackground = Image.createImage(Dialogs.screenWidth, Dialogs.screenHeight);
		}
		Graphics bg = boardBackground.getGraphics();
		bg.setColor(205314);
		bg.fillRect(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		// Starts from a 40 by 40 box centred horizontally and 20 pixels above centre, then grows
		// it by 40 pixels on each side until its corner is at or past the top left.
		int x = (Dialogs.screenWidth >> 1) - 20;
		int y = (Dialogs.screenHeight >> 1) - 20 - 20;
		int w = 40;
		int h = 40;
		while (x > 0 || y > 0)
		{
			x = (int)(x-40);
			y = (int)(y-40);
			w = (int)(w+80);
			h = (int)(h+80);
		}
		// Draws ellipses from the largest inward in two alternating colours, so each smaller one
		// paints over the middle of the last and leaves rings 40 pixels wide. For a 240 by 320
		// screen the start is x -20, y 0, size 280, and four ellipses are drawn before x reaches
		// 140.
		for (int bandIndex = 0; x < (Dialogs.screenWidth / 2)
				&& y < (Dialogs.screenHeight / 2); y += 40, x += 40, w -= 80, h -= 80, bandIndex++)
		{
			bg.setColor(bandIndex % 2 == 0 ? 342020 : 205314);
			bg.fillArc(x, y, w, h, 0, 360);
		}
	}

	public static void drawCachedBackground(Graphics g)
	{
		// The image is built once; later calls only redraw the cached image.
		if (boardBackground == null)
		{
			boardBackground = Image.createImage(Dialogs.screenWidth, Dialogs.screenHeight);
			buildBackground();
		}
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		g.drawImage(boardBackground, 0, 0, 0);
	}

	public static void drawPanel(Graphics g)
	{
		g.setColor(14279153);
		g.fillRect(8, Dialogs.screenHeight - 102, Dialogs.screenWidth - 16, 69);
		g.setColor(4682453);
		g.fillRect(10, Dialogs.screenHeight - 100, Dialogs.screenWidth - 20, 65);
	}

	public static void drawBox(Graphics gr, int y, int x, int w, int h)
	{
		gr.setColor(16776363);
		gr.fillRect(x, y, w, h);
		gr.setColor(0);
		gr.drawRect(x - 1, y - 1, w + 1, h + 1);
	}

	public static void drawPanelHeight(Graphics g, int height)
	{
		g.setColor(14279153);
		// The outer frame is 2 pixels larger on each side, and the inner panel's bottom sits 35
		// pixels above the screen bottom.
		g.fillRect(8, Dialogs.screenHeight - (height + 35 + 2), Dialogs.screenWidth - 16, height + 4);
		g.setColor(4682453);
		g.fillRect(10, Dialogs.screenHeight - (height + 35), Dialogs.screenWidth - 20, height);
	}

	public static void drawTitlePanel(Graphics g)
	{
		g.setColor(16292506);
		g.fillRect(8, Dialogs.screenHeight - 102, Dialogs.screenWidth - 16, 69);
		g.setColor(13763588);
		g.fillRect(10, Dialogs.screenHeight - 100, Dialogs.screenWidth - 20, 65);
	}

	public static void animateSlide()
	{
		// Halves the remaining slide each call: -240 goes to -120, then -60 and so on, but -1 plus
		// (1 >> 1) stays -1, so -1 is snapped to 0; positive values reach 0 on their own.
		if (slideX != 0)
		{
			slideX = (int)(slideX+((-slideX >> 1)));
		}
		if (slideX == -1)
		{
			slideX = 0;
		}
		if (slideY != 0)
		{
			slideY = (int)(slideY+((-slideY >> 1)));
		}
		if (slideY == -1)
		{
			slideY = 0;
		}
		if (currentOffset != targetOffset)
		{
			// Moves a quarter of the gap per call in sixteenths and keeps the low four bits of
			// velocity as a carry. Going from 0 toward 100, delta 400 gives offset 25 with carry
			// 0; the next delta of 300 gives offset 43 with carry 12.
			offsetDelta = ((targetOffset - currentOffset) << 2);
			offsetVelocity = (int)(offsetVelocity+(offsetDelta));
			currentOffset = (int)(currentOffset+((offsetVelocity >> 4)));
			offsetVelocity &= 0xF;
		}
	}

	public void slideIn()
	{
		// slideIn starts one screen width to the left and slideOut two widths to the right;
		// animateSlide then eases slideX toward 0.
		slideX = -Dialogs.screenWidth;
	}

	public void slideOut()
	{
		slideX = (Dialogs.screenWidth << 1);
	}

	/**
	 * Repeats the static block's setup, so it can run again after staticSuperCleaningRoutine has
	 * cleared the fields.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("th");
		lineSpacing = Fonts.instance.getHeight() + 6;
		touchAreas = new Coordinate[3];
		touchAreas[0] = new Coordinate(0, Dialogs.screenHeight - 24);
		touchAreas[1] = new Coordinate(Dialogs.centerX - 20, Dialogs.screenHeight - 24);
		touchAreas[2] = new Coordinate(Dialogs.screenWidth - 40, Dialogs.screenHeight - 24);
	}

	public static void staticSuperCleaningRoutine()
	{
		bottomShift = 0;
		bottomGap = 0;
		backgroundImage = null;
		barImage = null;
		spareImage = null;
		boardBackground = null;
		overlayImage = null;
		targetOffset = 0;
		currentOffset = 0;
		offsetVelocity = 0;
		offsetDelta = 0;
		scrollX = 0;
		slideX = 0;
		slideY = 0;
		touchAreas = null;
	}

	static
	{
		CalraRel.classLoaded("th");
		lineSpacing = Fonts.instance.getHeight() + 6;
		touchAreas = new Coordinate[3];
		touchAreas[0] = new Coordinate(0, Dialogs.screenHeight - 24);
		touchAreas[1] = new Coordinate(Dialogs.centerX - 20, Dialogs.screenHeight - 24);
		touchAreas[2] = new Coordinate(Dialogs.screenWidth - 40, Dialogs.screenHeight - 24);
	}
}
