/*
 * Action that only closes the current dialog; the screen passed to its constructor is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction6 implements Action2 {
	static {
		CalraRel.classLoaded("lm");
	}

	DismissAction6(final PacketHandler3 screen) {
	}

	@Override
	public final void execute() {
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
