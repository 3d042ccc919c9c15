/*
 * Menu action that passes the index fixed at construction to the table's placeBet, so each menu
 * entry gets its own instance to pick which bet is placed.
 */
package unnamed;

import calrarel.CalraRel;

final class IndexedAction3 implements Action2
{

	private GameTable owner;
	private final int index;

	static
	{
		CalraRel.classLoaded("ok");
	}

	IndexedAction3(GameTable gametable, int i)
	{
		owner = gametable;
		index = i;
	}

	public final void execute()
	{
		owner.placeBet(index);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ok");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
