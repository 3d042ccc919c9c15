/*
 * Action that calls sendTo(0) on its FriendListScreen each time it runs, always with the argument
 * zero.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetPageAction implements Action {
	private FriendListScreen owner;

	ResetPageAction(FriendListScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		this.owner.sendTo(0);
	}

	static {
		CalraRel.classLoaded("hm");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
