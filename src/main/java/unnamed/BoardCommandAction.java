/*
 * Action whose execute calls buildMenu on the ActionHandler given at construction; loading the
 * class, or calling staticClinitSuperClone, reports "ex" to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class BoardCommandAction implements Action {
	private ActionHandler handler;

	static {
		CalraRel.classLoaded("ex");
	}

	BoardCommandAction(ActionHandler handler) {
		this.handler = handler;
	}

	public final void execute() {
		handler.buildMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ex");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
