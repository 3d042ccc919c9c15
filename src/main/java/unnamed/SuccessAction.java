/*
 * Success callback that ConfirmAction3 passes to the background job; it shows a fixed message and
 * ignores its owner argument.
 */
package unnamed;

import calrarel.CalraRel;

final class SuccessAction implements Action2 {
	static {
		CalraRel.classLoaded("lk");
	}

	SuccessAction(final ConfirmAction3 owner) {
	}

	@Override
	public final void execute() {
		Dialogs.showMessage("Th\u00e0nh c\u00f4ng");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
