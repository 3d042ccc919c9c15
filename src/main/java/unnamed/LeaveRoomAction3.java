/*
 * Action2 whose execute only calls Dialogs.closeDialog; its static hooks report class loading to
 * CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

// Action that closes all dialogs
final class LeaveRoomAction3 implements Action2 {
	static {
		CalraRel.classLoaded("mp");
	}

	/**
	 * The parent argument is not stored.
	 */
	LeaveRoomAction3(LevelListScreen parent) {
	}

	public final void execute() {
		Dialogs.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
