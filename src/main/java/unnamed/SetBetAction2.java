/*
 * Settings-menu action that opens the bet dialog on the board held by its owning
 * SettingsMenuAction.
 */
package unnamed;

import calrarel.CalraRel;

final class SetBetAction2 implements Action {

	SetBetAction2(SettingsMenuAction owner) {
		this.owner = owner;
	}

	public final void execute() {
		//Đặt tiền cược
		owner.board.showBetDialog();
	}

	private SettingsMenuAction owner;

	static {
		CalraRel.classLoaded("iu");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
