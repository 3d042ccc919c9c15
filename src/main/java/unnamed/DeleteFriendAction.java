/*
 * Action that removes the owning MessageScreen's selected message, if any.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Remove the selected entry from the list
 */
final class DeleteFriendAction implements Action {
	private MessageScreen owner;

	static {
		CalraRel.classLoaded("fc");
	}

	DeleteFriendAction(MessageScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		MessageScreen panel = owner;
		// An index of -1 or one past the end is skipped. selectedIndex is not changed after the
		// removal.
		if (panel.selectedIndex >= 0
				&& panel.selectedIndex < panel.messages.size()) {
			panel.messages.removeElementAt(panel.selectedIndex);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
