/*
 * Holds three strings, title, message and action, with no behaviour of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ServerEntry
{
	public String title;
	public String message;
	public String action;

	static
	{
		CalraRel.classLoaded ("sa");
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("sa");
	}

	public static void staticSuperCleaningRoutine ()
	{
	}
}
