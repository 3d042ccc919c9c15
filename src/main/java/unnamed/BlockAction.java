/*
 * Dialog button action that closes the open dialog, shows the loading indicator and asks the
 * shared Storage instance to block the sender of the message that was captured when the
 * confirmation dialog was built.
 */
package unnamed;

import calrarel.CalraRel;

class BlockAction implements Action {
	static {
	CalraRel.classLoaded("iu");
	}final ConfirmBlockAction owner;

	private final Message message;

	BlockAction(final ConfirmBlockAction owner, final Message message) {
		this.owner = owner;
		this.message = message;
	}

	public void execute() {
		AppController.closeDialog();
		AppController.showLoading();

		Storage.getInstance().block(this.message.sender);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("iu");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: BlockAction.java -------------------------//
