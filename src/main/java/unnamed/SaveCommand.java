/*
 * Action that holds its table screen; executing it only delegates to that screen's showRoomList,
 * passing no arguments.
 */
package unnamed;

import calrarel.CalraRel;

final class SaveCommand implements Action2 {

	private TableScreen owner;

	static {
		CalraRel.classLoaded("ml");
	}

	SaveCommand(TableScreen outer) {
		this.owner = outer;
	}

	public final void execute() {
		owner.showRoomList();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ml");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
