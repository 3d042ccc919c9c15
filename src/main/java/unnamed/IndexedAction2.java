/*
 * Action that asks its GameScreen to show the player list for the index fixed at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class IndexedAction2 implements Action {

	IndexedAction2(GameScreen board, int index) {
		this.board = board;
		this.index = index;
	}

	public final void execute() {
		board.showPlayerList(index);
	}

	private GameScreen board;

	private final int index;

	static {
		CalraRel.classLoaded("iz");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
