/*
 * Menu action that, when executed, switches off the canvas loading screen and then sends its
 * stored kind and code bytes, with an empty string, through the session's alternate string
 * command.
 */
package unnamed;

import calrarel.CalraRel;

final class BytePairAction implements Action
{
	private final byte kind;
	private final byte code;

	static 
	{
		CalraRel.classLoaded("es");
	}

	BytePairAction(GameNetworkHandler handler, byte kind, byte code)
	{
		this.kind = kind;
		this.code = code;
	}

	public final void execute()
	{
		GameCanvas.loadingScreen.active = false;
		Session.getInstance().sendStringCommandAlt(this.kind, this.code, "");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("es");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
