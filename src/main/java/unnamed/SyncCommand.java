/*
 * Action that holds its table screen; executing it only calls that screen's showMenu, passing no
 * arguments.
 */
package unnamed;

import calrarel.CalraRel;

final class SyncCommand implements Action2 {

	private TableScreen owner;

	static {
		CalraRel.classLoaded("mm");
	}

	SyncCommand(TableScreen outer) {
		this.owner = outer;
	}

	public final void execute() {
		owner.showMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
