/*
 * Menu action bound to a GameScreen at construction; execute forwards to its showMainMenu, and
 * class loading reports "dc".
 */
package unnamed;

import calrarel.CalraRel;

final class MainMenuAction implements Action {
	private GameScreen owner;

	MainMenuAction(GameScreen screen) {
		this.owner = screen;
	}

	public final void execute() {
		this.owner.showMainMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dc");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("dc");
	}
}
