/*
 * Sends the id of the Player selected in a FriendListScreen through Session.sendIntF, then shows a
 * cancelable deleting dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteMemberAction implements Action {
	private FriendListScreen owner;

	DeleteMemberAction(FriendListScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		FriendListScreen fl = this.owner;
		// selectedIndex must lie inside friends and point to a Player, or elementAt or the cast
		// throws.
		int el = ((Player) fl.friends.elementAt(fl.selectedIndex)).id;
		Session.getInstance().sendIntF(el);
		GameCanvas.showCancelDialog("Đang xóa...");
	}

	static {
		CalraRel.classLoaded("hi");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hi");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
