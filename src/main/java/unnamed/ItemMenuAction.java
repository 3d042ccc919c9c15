/*
 * Menu action that calls onEnter on the owning inbox's subScreen, read when it runs, so the
 * sub-screen current at that moment receives the call.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemMenuAction implements Action2{

	private MessageInbox owner;

	static
	{
		CalraRel.classLoaded("oj");
	}

	ItemMenuAction(MessageInbox messageinbox)
	{
		owner = messageinbox;
	}

	public final void execute(){
		MessageInbox messageinbox = owner;
		messageinbox.subScreen.onEnter();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("oj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
