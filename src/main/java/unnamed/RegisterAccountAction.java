/*
 * Reads the text typed in the shared message dialog and asks whether the user is registering with
 * their phone number. Yes runs ConnectAction3 with that text, and no runs
 * ForgotPasswordHintAction.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterAccountAction implements Action {
	private CreateAccountAction owner;
	
	RegisterAccountAction(CreateAccountAction owner) {
		this.owner = owner;
	}

	public final void execute() {
		String str = GameCanvas.messageDialog.textPanel.getText();
		// An empty entry returns at once with no dialog.
		if (str.equals("")) {
			return;
		}
		GameCanvas.showConfirmDialog("Có phải bạn đang dùng số điện thoại đăng ký tài khoản không?",
                new ConnectAction3(owner.parent, str), new ForgotPasswordHintAction(owner.parent));
	}

	static {
		CalraRel.classLoaded("gy");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gy");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
