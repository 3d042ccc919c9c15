/*
 * Its only effect is closing the current dialog. The table list screen passed to the constructor
 * is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction5 implements Action2
{
	static
	{
		CalraRel.classLoaded ("rt");
	}

	RefreshAction5 (TableListScreen screen)
	{
	}
	public final void execute ()
	{
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rt");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
