/*
 * Menu action holding a GameScreen given at construction; execute calls its showPlayerMenu, and
 * class loading reports "da" to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class PlayerMenuAction implements Action {
	private GameScreen owner;

	PlayerMenuAction(GameScreen screen) {
		this.owner = screen;
	}

	public final void execute() {
		this.owner.showPlayerMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("da");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("da");
	}
}
