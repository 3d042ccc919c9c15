/*
 * Removes the inbox message at the current selection when run as a menu action.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteItemAction implements Action2
{

	private MessageInbox owner;

	static
	{
		CalraRel.classLoaded("oo");
	}

	DeleteItemAction(MessageInbox messageinbox)
	{
		owner = messageinbox;
	}

	public final void execute()
	{
		MessageInbox messageinbox = owner;
		// Both bounds are checked, so -1 (no selection) or a stale index past the end does nothing
		// instead of throwing.
		if(messageinbox.selectedIndex >=0 && messageinbox.selectedIndex < messageinbox.messages.size())
			messageinbox.messages.removeElementAt(messageinbox.selectedIndex);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("oo");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
