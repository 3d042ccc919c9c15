/*
 * Menu action that asks the owning game table to show its player menu when run.
 */
package unnamed;

import calrarel.CalraRel;

final class RechargeAction implements Action2{

	private GameTable owner;

	static
	{
		CalraRel.classLoaded("oi");
	}

	RechargeAction(GameTable gametable)
	{
		owner = gametable;
	}

	public final void execute()
	{
		owner.showPlayerMenu();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("oi");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
