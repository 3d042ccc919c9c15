/*
 * Action that builds a three-entry menu of delete, clear-all and add actions, all bound to the
 * same MessageScreen, and opens it in the loading screen.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Show the delete, delete all and add friend options
 */
final class FriendMenuAction implements Action {
	private MessageScreen owner;

	static {
		CalraRel.classLoaded("fa");
	}

	FriendMenuAction(MessageScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		MessageScreen panel = owner;
		Vector options = new Vector();
		options.addElement(new MenuItem("X\u00f3a", new DeleteFriendAction(
				panel)));
		options.addElement(new MenuItem("X\u00f3a h\u1ebft",
				new ClearFriendsAction(panel)));
		options.addElement(new MenuItem("K\u1ebft b\u1ea1n", new AddItemAction(
				panel)));
		GameCanvas.loadingScreen.open(options, 0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
