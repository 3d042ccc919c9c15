/*
 * An Action2 that, when run, calls showEmotesMenu on the TableScreen it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class OwnerResumeAction implements Action2 {
	private TableScreen table;
	static {
		CalraRel.classLoaded("sd");
	}
	OwnerResumeAction(TableScreen table) {
		this.table = table;
	}

	public final void execute() {
		this.table.showEmotesMenu();
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sd");
	}
	public static void staticSuperCleaningRoutine() {}

}
