/*
 * Opens the shared message dialog as the modal, with an account-name prompt, RegisterAccountAction
 * on confirm and DismissAction4 on cancel.
 */
package unnamed;

import calrarel.CalraRel;

final class CreateAccountAction implements Action {
	/**
	 * Kept so that RegisterAccountAction can reach the LoginScreen through owner.parent.
	 */
	final LoginScreen parent;
	
	CreateAccountAction(LoginScreen loginScreen) {
		this.parent = loginScreen;
	}

	public final void execute() {

		GameCanvas.messageDialog.setup("Tên tài khoản",
				new RegisterAccountAction(this), new DismissAction4(this), 3);
		GameCanvas.modal = GameCanvas.messageDialog;
	}

	static {
		CalraRel.classLoaded("gz");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gz");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
