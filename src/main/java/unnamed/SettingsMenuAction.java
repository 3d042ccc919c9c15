/*
 * Opens the table settings menu through GameCanvas.loadingScreen; each entry's action holds this
 * object so it can reach board.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SettingsMenuAction implements Action {

	SettingsMenuAction(GameScreen board) {
		this.board = board;
	}

	public final void execute() {
		Vector vector = new Vector();
		MenuItem menuitem = new MenuItem("Đặt tiền cược", new SetBetAction2(this));
		MenuItem menuitem2 = new MenuItem("Đặt số người", new SetPlayersAction(this));
		MenuItem menuitem3 = new MenuItem("Đặt mật khẩu", new ServerRefreshAction(this));
		vector.addElement(menuitem);
		// The second entry appears only when RoomScreen's mode is non-zero, so with mode 0 the
		// menu has only the first and third entries.
		if (RoomScreen.getInstance().mode != 0) {
			vector.addElement(menuitem2);
		}
		vector.addElement(menuitem3);
		GameCanvas.loadingScreen.open(vector, 0);
	}

	final GameScreen board;

	static {
		CalraRel.classLoaded("iv");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
