/*
 * Asks AppController to reload the target that HomeScreen.targetOf reports for the screen when the
 * action runs.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshAction3 implements Action {

	final HomeScreen screen;

	static {
		CalraRel.classLoaded("wd");
	}

	RefreshAction3(HomeScreen screen) {
		this.screen = screen;
	}

	public void execute() {
		AppController.reload(HomeScreen.targetOf(screen));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
