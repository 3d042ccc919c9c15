/*
 * Action that sends false for the current GameScreen room and table, then clears the current
 * screen. The RoomUpdater argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction2 implements Action {
	static {
		CalraRel.classLoaded("f");
	}

	ReloadAction2(RoomUpdater outer) {
	}

	public final void execute() {
		ActionPacketSender.instance.sendBoolean(
				GameScreen.roomId, GameScreen.tableId, false);
		GameCanvas.clearCurrentScreen();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("f");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
