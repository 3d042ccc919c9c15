/*
 * Singleton scroll indicator. init sizes the bar as the share of the content that fits in the view
 * and places it by scroll position. setValue moves the bar, and draw paints it 4 pixels wide when
 * the gauge is enabled and the content is taller than the view.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class VerticalGauge 
{
	private int height;
	private int offset;
	private static VerticalGauge instance;
	private int ratio;
	private int percent = 100;
	private int remaining = 0;
	private static boolean hidden;
	public static boolean enabled;

	static 
	{
		CalraRel.classLoaded("et");
		hidden = false;
		enabled = false;
	}

	public static VerticalGauge getInstance()
	{
		if (instance == null)
		{
			instance = new VerticalGauge();
		}
		return instance;
	}

	/**
	 * Example: view 100, content 400 and scroll 150 give percent 25, remaining 300, ratio 50,
	 * track 75 and offset 37.
	 */
	public final void init(int viewHeight, int contentHeight, int scrollY)
	{
		this.height = viewHeight;
		this.percent = 100;
		this.remaining = contentHeight - viewHeight;
		if (contentHeight > viewHeight)
		{
			this.percent = viewHeight * 100 / contentHeight;
			if (this.percent < 2)
			{
				this.percent = 2;
			}
			this.ratio = scrollY * 100 / this.remaining;
			int track = viewHeight - viewHeight * this.percent / 100;
			this.offset = this.ratio * track / 100;
		}
		// no bar when the content is not taller than the view
		hidden = this.remaining + viewHeight <= viewHeight;
	}

	/**
	 * The hidden check also guards the division, since after init remaining is positive whenever
	 * hidden is false.
	 */
	public final void setValue(int scrollY)
	{
		if (hidden)
		{
			return;
		}
		this.ratio = scrollY * 100 / this.remaining;
		int track = this.height - this.height * this.percent / 100;
		this.offset = this.ratio * track / 100;
		if (this.offset > this.height - 3)
		{
			this.offset = this.height - 3;
		}
	}

	public final void draw(Graphics g, int x, int y)
	{
		if (hidden)
		{
			return;
		}
		if (!enabled)
		{
			return;
		}
		g.setClip(x, y, 4, this.height);
		g.setColor(3847752);
		g.fillRect(x, y + 1 + this.offset, 4, this.height * this.percent / 100 - 2);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("et");
		hidden = false;
		enabled = false;
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
		hidden = false;
		enabled = false;
	}
}
