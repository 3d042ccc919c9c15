/*
 * Dismisses whatever modal GameCanvas is showing by setting GameCanvas.modal to null.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearCurrentAction implements Action {

	public final void execute() {
		GameCanvas.modal = null;
	}

	static {
		CalraRel.classLoaded("hf");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
