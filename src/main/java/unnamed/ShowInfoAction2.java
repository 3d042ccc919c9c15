/*
 * Follow-up action passed with the name request in NameValidateAction: it closes the input and
 * shows the request-sent message.
 */
package unnamed;

import calrarel.CalraRel;

class ShowInfoAction2 implements Action {

	final NameValidateAction validateAction;

	static {
		CalraRel.classLoaded("wh");
	}

	ShowInfoAction2(NameValidateAction validateAction) {
		this.validateAction = validateAction;
	}

	public void execute() {
		AppController.closeInput();

		AppController.showMessage(Strings.getInstance().requestSentText);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
