/*
 * Dialog button action whose execute only closes the current dialog; the action passed to the
 * constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction2 implements Action2 {

	CancelAction2(Action2 action) {

	}

	public final void execute() {
		Dialogs.closeDialog();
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
