/*
 * Wraps TableController.leaveTable as an Action so that a menu item or dialog can hold it. Running
 * it calls leaveTable on the controller given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class TableLeaveAction implements Action {

	private TableController controller;

	static {
		CalraRel.classLoaded("bs");
	}

	TableLeaveAction(TableController controller) {
		this.controller = controller;
	}

	public final void execute() {
		this.controller.leaveTable();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
