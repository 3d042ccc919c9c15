/*
 * Menu action that opens a chat only after confirmation. With no focused contact it shows a
 * message instead; otherwise it raises an OK/Cancel dialog whose OK runs an OpenChatAction and
 * whose Cancel runs the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ChatMenuCommand implements Action {
	static {
	CalraRel.classLoaded("ij");
	}public void execute() {
		if (AppController.contacts.list.getFocused() == null) {
			AppController.showMessage(Strings.getInstance().noSelectionText);
		} else {
			AppController.showDialog(Strings.getInstance().openChatPrompt, new String[] {
					Strings.getInstance().okLabel, Strings.getInstance().cancelLabel },
					new Action[] { new OpenChatAction(ChatMenuCommand.this),
							AppController.cancelAction }, 10);
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ij");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ChatMenuCommand.java -------------------------//
