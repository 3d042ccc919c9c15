/*
 * Action built from an inbox, which it ignores; executing it only closes the current dialog, like
 * BackCommand.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitCommand implements Action2 {

	static {
		CalraRel.classLoaded("mg");
	}

	ExitCommand(MessageInbox outer) {
	}

	public final void execute() {
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
