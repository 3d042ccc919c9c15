/*
 * Action bound to a GameScreen at construction whose execute calls openSettings on it; class
 * loading reports "db" to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class SettingsAction implements Action {
	private GameScreen owner;

	SettingsAction(GameScreen screen) {
		this.owner = screen;
	}

	public final void execute() {
		this.owner.openSettings();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("db");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("db");
	}
}
