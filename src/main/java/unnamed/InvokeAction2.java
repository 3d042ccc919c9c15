package unnamed;

import calrarel.CalraRel;

final class InvokeAction2 implements Action {
	private MessageScreen screen;

	static {
		CalraRel.classLoaded("ey");
	}

	InvokeAction2(MessageScreen screen) {
		this.screen = screen;
	}

	/**
	 * Returns to the screen the inbox was opened from, as it stands at execution time.
	 */
	public final void execute() {
		this.screen.previous.onEnter();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ey");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
