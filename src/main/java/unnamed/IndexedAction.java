/*
 * Action that stores a handler and an index fixed at construction; execute passes that index to
 * the handler's playAt.
 */
package unnamed;

import calrarel.CalraRel;

final class IndexedAction implements Action {
	private ActionHandler handler;
	private final int index;

	static {
		CalraRel.classLoaded("ez");
	}

	IndexedAction(ActionHandler handler, int soundIndex) {
		this.handler = handler;
		this.index = soundIndex;
	}

	public final void execute() {
		handler.playAt(index);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ez");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
