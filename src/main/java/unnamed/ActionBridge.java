/*
 * Adapts a Listener to the Action interface: executing the action simply calls the wrapped
 * listener's fire method.
 */
package unnamed;

import calrarel.CalraRel;

final class ActionBridge implements Action
{
	private Listener target;

	static
	{
		CalraRel.classLoaded ("s");
	}

	ActionBridge (Listener target)
	{
		this.target = target;
	}

	public final void execute ()
	{
		this.target.fire ();
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("s");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
