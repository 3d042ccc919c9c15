/*
 * Mutable point with x, y and an optional level. The two-argument and no-argument constructors
 * leave level at zero, and no constructor sets count.
 */
package unnamed;

import calrarel.CalraRel;

public final class Coordinate
{
	public int count;
	public int x;
	public int y;
	public int level;

	static
	{
		CalraRel.classLoaded ("ru");
	}

	public Coordinate (int x, int y, int level)
	{
		this.x = x;
		this.y = y;
		this.level = level;
	}

	public Coordinate (int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Coordinate ()
	{
		this.x = 0;
		this.y = 0;
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("ru");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
