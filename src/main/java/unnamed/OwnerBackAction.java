/*
 * An Action2 that, when run, calls setActivePanel on the TableScreen it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerBackAction implements Action2 {
	static {
		CalraRel.classLoaded("sg");
	}
	private TableScreen table;
	OwnerBackAction(TableScreen table) {
		this.table = table;
	}

	public final void execute() {
		this.table.setActivePanel();
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sg");
	}
	public static void staticSuperCleaningRoutine() {}

}
