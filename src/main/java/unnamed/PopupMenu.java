/*
 * Scrollable popup list of MenuItem entries drawn near the bottom of the screen, with at most five
 * rows visible. open sizes and places the panel and resets the selection and scroll, and must run
 * before handleInput or paint. handleInput moves the selection from keys or taps and runs the
 * chosen item's action. The scroll fields are static, so every instance shares them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PopupMenu 
{
	private Vector items;
	public boolean active;
	private int x;
	public int y;
	private int width;
	private int height;
	public int footerY;
	private int selected;
	public static int scrollTarget;
	public static int scrollPos;
	private static int maxScroll;
	public static int touchX;
	public static int touchY;

	static 
	{
		CalraRel.classLoaded("eq");
	}

	/**
	 * Width is the widest label plus 10, never below 100. Height is one topMargin row per item
	 * plus 4, so three items with 20-pixel rows give 64.
	 */
	public final void open(Vector items, int anchor)
	{
		this.items = items;
		this.width = 0;
		this.height = 0;
		for (int i = 0; i < items.size(); i++)
		{
			MenuItem item = (MenuItem) items.elementAt(i);
			int textWidth;
			if ((textWidth = FontSet.font.stringWidth(item.label)) > this.width)
			{
				this.width = textWidth;
			}
			this.height += BaseScreen.topMargin;
		}
		this.width += 10;
		if (this.width < 100)
		{
			this.width = 100;
		}
		this.height += 4;
		// 0 = left, 1 = right, otherwise centered
		if (anchor == 0)
		{
			this.x = 2;
		}
		else if (anchor == 1)
		{
			this.x = GameCanvas.screenWidth - this.width - 2;
		}
		else
		{
			this.x = (GameCanvas.screenWidth >> 1) - (this.width >> 1);
		}
		this.y = GameCanvas.screenHeight - 27 - this.height;
		if (GameCanvas.screenHeight < 200)
		{
			this.y += 10;
		}
		// at most five rows are visible, the rest scrolls
		if (items.size() > 5)
		{
			this.y = GameCanvas.screenHeight - BaseScreen.topMargin * 5 - 31;
			this.height = BaseScreen.topMargin * 5 + 4;
		}
		this.footerY = GameCanvas.screenHeight - BaseScreen.topMargin;
		this.active = true;
		this.selected = 0;
		// maxScroll is how far the rows reach past five visible rows. With five or fewer items it
		// is zero or negative, and handleInput's clamp then keeps scrollTarget at 0.
		maxScroll = this.items.size() * BaseScreen.topMargin - BaseScreen.topMargin * 5;
		scrollTarget = 0;
		scrollPos = 0;
	}

	public final void handleInput()
	{
		boolean moved = false;
		if (GameCanvas.keyPressed[2])
		{
			moved = true;
			this.selected--;
			if (this.selected < 0)
			{
				// Moving past either end wraps around to the other end.
				this.selected = this.items.size() - 1;
			}
		}
		else if (GameCanvas.keyPressed[8])
		{
			moved = true;
			this.selected++;
			if (this.selected > this.items.size() - 1)
			{
				this.selected = 0;
			}
		}
		else if (GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12])
		{
			this.active = false;
			((MenuItem) this.items.elementAt(this.selected)).action.execute();
		}
		else if (GameCanvas.keyPressed[13])
		{
			this.active = false;
		}
		if (GameCanvas.pointerDown)
		{
			if (GameCanvas.isPointerInRect(this.x, this.y, this.width, this.height))
			{
				moved = true;
				// The tapped row adds scrollPos to the pointer's offset from the panel top. With
				// scrollPos 40, a tap 25 pixels down and 20-pixel rows, this gives row 3.
				int row;
				// tapping the already selected row runs it
				if ((row = (scrollPos + GameCanvas.pointerY - this.y) / BaseScreen.topMargin) == this.selected)
				{
					this.active = false;
					((MenuItem) this.items.elementAt(this.selected)).action.execute();
				}
				// A tap in the bottom padding can give a row one past the end, which is ignored.
				if (row < this.items.size())
				{
					this.selected = row;
				}
			}
			// Tapping any of the first three BaseScreen buttons closes the menu. The first two
			// also run the selected item.
			for (int i = 0; i < 3; i++)
			{
				if (GameCanvas.isPointerInRect(BaseScreen.buttons[i].x, BaseScreen.buttons[i].y, 40, 22))
				{
					this.active = false;
					if (i < 2)
					{
						((MenuItem) this.items.elementAt(this.selected)).action.execute();
					}
				}
			}
		}
		if (moved)
		{
			// Keeps the selection two rows below the top of the view, clamped to 0..maxScroll.
			// With 20-pixel rows and 8 items, maxScroll is 60, and selecting row 6 gives 80,
			// clamped to 60.
			scrollTarget = this.selected * BaseScreen.topMargin - 2 * BaseScreen.topMargin;
			if (scrollTarget > maxScroll)
			{
				scrollTarget = maxScroll;
			}
			if (scrollTarget < 0)
			{
				scrollTarget = 0;
			}
			// At the first or last row, as after wrapping, the view jumps straight to the target.
			// Elsewhere scrollPos is not changed here.
			if (this.selected == this.items.size() - 1 || this.selected == 0)
			{
				scrollPos = scrollTarget;
			}
		}
		GameCanvas.clearKeyStates();
	}

	public final void paint(Graphics g)
	{
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(this.x - 2, this.y - 2, this.width + 5, this.height + 5);
		g.translate(this.x - 2, this.y);
		BaseScreen.drawPanel(g, 0, 0, this.width + 4, this.height + 2);
		g.setClip(1, 1, this.width + 1, this.height);
		// Rows shift up by scrollPos inside the inner clip.
		g.translate(5, 3 - scrollPos);
		for (int i = 0; i < this.items.size(); i++)
		{
			g.setColor(0);
			if (i == this.selected)
			{
				g.setColor(14328855);
				g.fillRect(-2, i * BaseScreen.topMargin, this.width - 2, BaseScreen.topMargin);
			}
			FontSet.font.drawText(g, ((MenuItem) this.items.elementAt(i)).label, 0, 3 + i * BaseScreen.topMargin, 0);
		}
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(-1000, -1000, 2000, 2000);
		int offsetY;
		int bottomMargin;
		if (GameCanvas.screenHeight > 200)
		{
			offsetY = 0;
			bottomMargin = 5;
		}
		else
		{
			offsetY = 10;
			bottomMargin = 10;
		}
		g.drawImage(BaseScreen.backdropImage, GameCanvas.screenWidth, GameCanvas.screenHeight + offsetY, 40);
		FontSet.font.drawText(g, "Ch\u1ecdn", 5, GameCanvas.screenHeight - FontSet.font.getHeight() - bottomMargin + offsetY, 0);
		FontSet.font.drawText(g, "Kh\u00f4ng", GameCanvas.screenWidth - 5, GameCanvas.screenHeight - FontSet.font.getHeight() - bottomMargin + offsetY, 1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("eq");
	}

	public static void staticSuperCleaningRoutine()
	{
		scrollTarget = 0;
		scrollPos = 0;
		touchX = 0;
		touchY = 0;
		maxScroll = 0;
	}
}
