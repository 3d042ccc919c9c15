/*
 * Menu action that, when executed, sends a false flag with its stored index and offset through the
 * session, and only then clears the canvas's current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class IntPairAction implements Action
{
	private final int index;
	private final int offset;

	static 
	{
		CalraRel.classLoaded("er");
	}

	IntPairAction(GameNetworkHandler handler, int index, int offset)
	{
		this.index = index;
		this.offset = offset;
	}

	public final void execute()
	{
		Session.getInstance().sendBoolShortInt(false, this.index, this.offset);
		GameCanvas.clearCurrentScreen();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("er");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
