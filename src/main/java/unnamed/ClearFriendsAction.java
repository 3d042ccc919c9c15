/*
 * Action that empties the owning MessageScreen's messages vector and sets its selectedIndex to -1.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Clear the whole list
 */
final class ClearFriendsAction implements Action {
	private MessageScreen owner;

	static {
		CalraRel.classLoaded("fe");
	}

	ClearFriendsAction(MessageScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		MessageScreen panel = owner;
		panel.messages.removeAllElements();
		// A selectedIndex of -1 fails the range check in DeleteFriendAction, so a delete right
		// after clearing does nothing.
		panel.selectedIndex = -1;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fe");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
