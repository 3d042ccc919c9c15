/*
 * Stateless action that closes the current screen with GameCanvas.clearCurrentScreen each time it
 * runs.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseScreenAction2 implements Action {

	public final void execute() {
		GameCanvas.clearCurrentScreen();
	}

	static {
		CalraRel.classLoaded("hd");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hd");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
