/*
 * Empties the owning inbox's message list and drops its selection when run as a menu action.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearListAction implements Action2
{

	private MessageInbox owner;

	static
	{
		CalraRel.classLoaded("oq");
	}

	ClearListAction(MessageInbox messageinbox)
	{
		owner = messageinbox;
	}

	public final void execute()
	{
		MessageInbox messageinbox = owner;
		messageinbox.messages.removeAllElements();
		// -1 means nothing is selected, so DeleteItemAction's bounds check then removes nothing.
		messageinbox.selectedIndex = -1;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("oq");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
