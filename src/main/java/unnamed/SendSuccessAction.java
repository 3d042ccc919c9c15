/*
 * Shows an OK dialog saying the message was sent and a confirmation message should follow.
 */
package unnamed;

import calrarel.CalraRel;

final class SendSuccessAction implements Action {

	public final void execute() {
		GameCanvas
				.showOkDialog("Đã gửi tin nhắn, xin chờ tin nhắn xác nhận.");
	}

	static {
		CalraRel.classLoaded("hh");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
