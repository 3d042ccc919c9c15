/*
 * Action made with an inbox, which it does not keep; executing it only calls Dialogs.closeDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class BackCommand implements Action2 {

	static {
		CalraRel.classLoaded("mh");
	}

	BackCommand(MessageInbox outer) {
	}

	public final void execute() {
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
