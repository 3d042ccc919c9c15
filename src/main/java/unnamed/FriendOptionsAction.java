/*
 * Opens a three-entry option menu for the owning inbox. Each entry's action is built fresh and
 * bound to that same inbox, so choosing an entry acts on its message list and selection.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class FriendOptionsAction implements Action2
{
	private MessageInbox owner;

	static
	{
		CalraRel.classLoaded("om");
	}

	FriendOptionsAction(MessageInbox messageinbox)
	{
		owner = messageinbox;
	}

	public final void execute()
	{
		MessageInbox messageinbox = owner;
		// A new Vector on every call, so entries never pile up across openings.
		Vector vector = new Vector();
		vector.addElement(new MenuItem2("X\u00f3a", new DeleteItemAction(messageinbox)));
		vector.addElement(new MenuItem2("X\u00f3a h\u1ebft", new ClearListAction(messageinbox)));
		vector.addElement(new MenuItem2("K\u1ebft b\u1ea1n", new AddItemAction2(messageinbox)));
		Dialogs.optionMenu.open(vector, 0);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("om");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
