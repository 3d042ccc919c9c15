/*
 * Cancel action for the account-name dialog that closes the current screen. It does not keep the
 * CreateAccountAction given to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction4 implements Action {

	DismissAction4(CreateAccountAction owner) {
	}

	public final void execute() {
		GameCanvas.clearCurrentScreen();
	}

	static {
		CalraRel.classLoaded("gw");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
