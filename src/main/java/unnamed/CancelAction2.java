package unnamed;

import calrarel.CalraRel;

/**
 * Closes the current dialog; the action passed in is not kept.
 */
final class CancelAction2 implements Action2 {

	CancelAction2(RegisterNameAction action) {

	}

	public final void execute() {
		Dialogs.close();
	}

	static {
		CalraRel.classLoaded("jl");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
