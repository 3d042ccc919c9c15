/*
 * Menu action whose execute calls goBack on the MenuScreen given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ScreenCallback implements Action2
{
	static
	{
		CalraRel.classLoaded("tf");
	} // end static
	private MenuScreen screen;

	ScreenCallback(MenuScreen screen)
	{
		this.screen = screen;
	}

	public final void execute()
	{
		this.screen.goBack();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
