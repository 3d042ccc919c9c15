/*
 * An Action2 that, when run, calls onEnterRoom on the TableScreen it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerLogoutAction implements Action2 {
	private TableScreen table;
	static {
		CalraRel.classLoaded("sf");
	}
	OwnerLogoutAction(TableScreen table) {
		this.table = table;
	}

	public final void execute() {
		this.table.onEnterRoom();
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sf");
	}
	public static void staticSuperCleaningRoutine() {}

}
