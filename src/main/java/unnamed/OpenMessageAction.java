/*
 * Shows loading and asks Storage to open the selected message's sender. It then records that
 * message in shared state: Settings.pendingOpen, Session's contact name, id and level, and the
 * current thread's code in ImageScreen.lastMessage.
 */
package unnamed;

import calrarel.CalraRel;

class OpenMessageAction implements Action {
	static {
	CalraRel.classLoaded("is");
	}final MessageScreen owner;

	OpenMessageAction(final MessageScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.showLoading();

		Message message = (Message) this.owner.inbox.getSelected();

		Settings.pendingOpen = true;

		Storage.getInstance().openMessage(message.sender);

		// Session.contactName receives the message id, not the item's display name.
		Session.contactName = message.id;
		Session.contactId = message.sender;

		ImageScreen.lastMessage = this.owner.inbox.getCurrentThread().getCode();

		Session.contactLevel = message.getReplies();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("is");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: OpenMessageAction.java -------------------------//
