/*
 * Action that, on execute, sends three values to the server: GameScreen's current room id, its
 * table id, and the action code given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomActionTask implements Action {

	RoomActionTask(GameScreen screen, int actionCode) {
		this.actionCode = actionCode;
	}

	public final void execute() {
		Session.getInstance().sendThreeBytes((int) GameScreen.roomId, (int) GameScreen.tableId, actionCode);
	}

	private final int actionCode;

	static {
		CalraRel.classLoaded("iw");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
