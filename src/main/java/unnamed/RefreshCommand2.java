/*
 * Action that holds its table screen and, when executed, calls that screen's showFriendMenu with
 * no arguments.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshCommand2 implements Action2 {

	private TableScreen owner;

	static {
		CalraRel.classLoaded("mk");
	}

	RefreshCommand2(TableScreen outer) {
		this.owner = outer;
	}

	public final void execute() {
		owner.showFriendMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
