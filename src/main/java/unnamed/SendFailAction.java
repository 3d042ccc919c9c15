/*
 * Shows an OK dialog saying the message could not be sent, and asking the user to check their
 * money and restart the game.
 */
package unnamed;

import calrarel.CalraRel;

final class SendFailAction implements Action {

	public final void execute() {
		GameCanvas
				.showOkDialog("Không thể gởi tin nhắn. Xin kiểm tra tiền và thử khởi động lại game.");
	}

	static {
		CalraRel.classLoaded("hg");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hg");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
