/*
 * Proceeds only when the selected StatusItem has status 9: it shows progress and asks Storage to
 * open ImageHolder.key; any other status shows the not-allowed message.
 */
package unnamed;

import calrarel.CalraRel;

class LoginAction implements Action {

	final LoginScreen screen;

	static {
		CalraRel.classLoaded("wa");
	}

	LoginAction(LoginScreen screen) {
		this.screen = screen;
	}

	public void execute() {
		if (((StatusItem) screen.list.getSelected()).status == 9) {
			AppController.showProgress();

			Storage.getInstance().openItem(
					ImageHolder.key, (short) 0);
		} else
			AppController.showMessage(Strings.getInstance().notAllowedText);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
