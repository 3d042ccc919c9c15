/*
 * Settings-menu action that opens the kick list on the board held by its owning
 * SettingsMenuAction.
 */
package unnamed;

import calrarel.CalraRel;

final class SetPlayersAction implements Action {

	SetPlayersAction(SettingsMenuAction owner) {
		this.owner = owner;
	}

	public final void execute() {
		owner.board.showKickList();
	}

	private SettingsMenuAction owner;

	static {
		CalraRel.classLoaded("it");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("it");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
