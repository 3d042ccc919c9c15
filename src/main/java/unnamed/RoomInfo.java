package unnamed;

import calrarel.CalraRel;

public final class RoomInfo
{
	/**
	 * Only stats is created up front. The strings start null and the ints zero.
	 */
	public ImageTile stats = new ImageTile (2, 1);
	public String name;
	public String owner;
	public String host;
	public String address;
	public String note;
	public int level;
	public int price;
	public IntTriple icon;
	/** Tiến lên instant win (53): the winner's id and the 13 cards shown, or null. */
	public int seat;
	public byte[] cards;

	static
	{
		CalraRel.classLoaded ("rv");
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rv");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
