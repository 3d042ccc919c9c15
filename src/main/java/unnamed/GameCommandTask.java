/*
 * Deferred action whose execute passes the stored slot and player to the static
 * GameScreen.handlePlayerAction; execute never reads the stored board.
 */
package unnamed;

import calrarel.CalraRel;

final class GameCommandTask implements Action {

	GameCommandTask(GameScreen board, int slot, Player player) {
		this.board = board;
		this.slot = slot;
		this.player = player;
	}

	public final void execute() {
		GameScreen.handlePlayerAction(slot, player);
	}

	private GameScreen board;

	private final int slot;

	private final Player player;

	static {
		CalraRel.classLoaded("iy");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
