/*
 * OK handler of the ThreadOptionsAction dialog. It sends the message field's text to the contact's
 * code, with the input field parsed as an amount, reaching the contact through this action's
 * owner.
 */
package unnamed;

import calrarel.CalraRel;

class SendReplyAction implements Action {
	static {
	CalraRel.classLoaded("ic");
	}final ThreadOptionsAction owner;

	SendReplyAction(final ThreadOptionsAction owner) {
		this.owner = owner;
	}

	public void execute() {
		// Input "12" passes. "0" or "-5" fails the check and leaves the dialog open. Non-numeric
		// text throws NumberFormatException from parseInt.
		if (AppController.inputField.getText() != null
				&& AppController.inputField.getText().length() > 0
				&& AppController.messageField.getText() != null
				&& AppController.messageField.getText().length() > 0
				&& Integer.parseInt(AppController.inputField.getText()) > 0) {
			AppController.closeDialog();
			Storage.getInstance()
					.sendReply(
							this.owner.owner.contact.getCode(), AppController.messageField.getText(),
							Long.parseLong(AppController.inputField.getText()));
			AppController.showLoading();
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ic");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: SendReplyAction.java -------------------------//
