/*
 * Opens the room-list options menu through RoomListScreen2.showMenu. The builder passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMenuAction2 implements Action2
{
	static
	{
		CalraRel.classLoaded ("rq");
	}

	OpenMenuAction2 (TableMenuBuilder builder)
	{
	}
	public final void execute ()
	{
		RoomListScreen2.showMenu ();
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rq");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
