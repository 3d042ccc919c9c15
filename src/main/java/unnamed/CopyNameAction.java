/*
 * Confirm handler for the prompt built by DeleteMessageAction. When the shared input field holds
 * non-empty text, it closes the dialog, shows loading and sends that text to Storage with the
 * captured message's sender. Empty or null input leaves the dialog open and does nothing.
 */
package unnamed;

import calrarel.CalraRel;

class CopyNameAction implements Action {
	static {
	CalraRel.classLoaded("it");
	}final DeleteMessageAction owner;

	private final Message message;

	CopyNameAction(final DeleteMessageAction owner,
			final Message message) {
		this.owner = owner;
		this.message = message;
	}

	public void execute() {
		if (AppController.inputField.getText() != null
				&& AppController.inputField.getText().length() > 0) {
			AppController.closeDialog();
			AppController.showLoading();

			Storage.getInstance().sendInput(
					AppController.inputField.getText(),
					this.message.sender);
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("it");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: CopyNameAction.java -------------------------//
