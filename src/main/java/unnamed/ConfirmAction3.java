/*
 * Hands the stored user and password to MainMidlet.runInBackground, with a SuccessAction and a
 * SendFailAction2 as its callbacks, then shows the waiting dialog. The screen argument is not
 * kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction3 implements Action2 {
	private final String user;
	private final String password;

	static {
		CalraRel.classLoaded("ll");
	}

	ConfirmAction3(final PacketHandler3 screen, final String user,
			final String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	public final void execute() {
		MainMidlet.runInBackground(user, password, new SuccessAction(this),
				new SendFailAction2(this));
		Dialogs.showWaiting();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ll");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
