/*
 * Action that closes the current modal overlay by clearing GameCanvas.modal, and it keeps no
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearMenuAction implements Action {

	public final void execute() {
		GameCanvas.modal = null;
	}

	static {
		CalraRel.classLoaded("gr");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
