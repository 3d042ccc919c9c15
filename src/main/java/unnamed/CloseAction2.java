/*
 * Dialog button action whose execute only closes the current dialog; the constructor's action
 * argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAction2 implements Action2 {

	CloseAction2(Action2 action) {
	}

	public final void execute() {
		Dialogs.closeDialog();
	}

	static {
		CalraRel.classLoaded("jm");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
