package unnamed;

import calrarel.CalraRel;

final class ClearCurrentAction implements Action {

	public final void run() {
		GameCanvas.activeDialog = null;
	}

	static {
		CalraRel.classLoaded("hf");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
