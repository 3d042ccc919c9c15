package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" of the server's SMS offer dialog (op 73): only closes the dialog.
 */
final class CloseOfferAction implements Action {
	static {
		CalraRel.classLoaded("cd");
	}

	CloseOfferAction(final PacketDispatcher screen) {
	}

	public final void execute() {
		GameCanvas.clearCurrentScreen();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
