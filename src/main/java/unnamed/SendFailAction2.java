/*
 * Failure callback that ConfirmAction3 passes to the background job; it shows a fixed message and
 * ignores its owner argument.
 */
package unnamed;

import calrarel.CalraRel;

final class SendFailAction2 implements Action2 {
	static {
		CalraRel.classLoaded("ln");
	}

	SendFailAction2(final ConfirmAction3 owner) {
	}

	@Override
	public final void execute() {
		Dialogs.showMessage("Kh\u00f4ng th\u1ec3 g\u1eedi tin");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ln");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
