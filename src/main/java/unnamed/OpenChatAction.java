/*
 * OK handler of the ChatMenuCommand dialog. It closes the dialog, shows a wait message and opens a
 * chat for the item selected in the shared chat list, using the contact name kept in Session.
 */
package unnamed;

import calrarel.CalraRel;

class OpenChatAction implements Action {
	static {
	CalraRel.classLoaded("ii");
	}final ChatMenuCommand owner;

	OpenChatAction(final ChatMenuCommand owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.closeDialog();
		AppController.showWait(Strings.getInstance().waitText);

		final ListItem item = (ListItem) AppController.chatList.items[AppController.chatList.selectedIndex];

		// Settings.alternateChat becomes openChat's final flag: false passes false and true passes
		// true.
		if (!Settings.alternateChat) {
			AppController.openChat(item,
					Session.contactName, false);
		} else {
			AppController.openChat(item,
					Session.contactName, true);
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ii");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: OpenChatAction.java -------------------------//
