/*
 * Wraps the static TableController.refresh as an Action so that a menu item or dialog can hold it.
 * Running it refreshes the controller given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class TableRefreshAction implements Action {

	private TableController controller;

	static {
		CalraRel.classLoaded("bv");
	}

	TableRefreshAction(TableController controller) {
		this.controller = controller;
	}

	public final void execute() {
		TableController.refresh(this.controller);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
