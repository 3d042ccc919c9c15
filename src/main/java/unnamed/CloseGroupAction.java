/*
 * Action that takes the RoomScreen held in its TableMenuCommand owner's owner field and passes it
 * to RoomScreen.showGoToTable.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseGroupAction implements Action {
	private TableMenuCommand owner;
	
	CloseGroupAction(TableMenuCommand owner) {
		this.owner = owner;
	}

	public final void execute() {
		// The owner's owner field is passed on unchecked.
		RoomScreen index = this.owner.owner;
		RoomScreen.showGoToTable(index);
	}

	static {
		CalraRel.classLoaded("hn");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
