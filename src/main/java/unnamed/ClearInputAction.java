/*
 * Empties the owning ChatMenu's input form and then hides the menu, using the owner passed at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearInputAction implements Action2
{
	private ChatMenu owner;

	static
	{
		CalraRel.classLoaded ("rx");
	}

	ClearInputAction (ChatMenu owner)
	{
		this.owner = owner;
	}

	public final void execute ()
	{
		this.owner.form.setText ("");
		this.owner.visible = false;
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rx");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
