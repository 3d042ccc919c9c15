/*
 * Action that holds the table screen it was built with and, when executed, calls that screen's
 * startGame.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseCommand2 implements Action2 {

	private TableScreen owner;

	static {
		CalraRel.classLoaded("mn");
	}

	CloseCommand2(TableScreen outer) {
		this.owner = outer;
	}

	public final void execute() {
		owner.startGame();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
