/*
 * Opens the name input with a confirm button bound to NameValidateAction and a cancel button,
 * prefilled with "#" and limited to 50 characters.
 */
package unnamed;

import calrarel.CalraRel;

class NameEntryAction implements Action {

	final MenuList list;

	static {
		CalraRel.classLoaded("wq");
	}

	NameEntryAction(MenuList list) {
		this.list = list;
	}

	public void execute() {
		String oks[] = { Strings.getInstance().confirmText, Strings.getInstance().cancelText };
		Action acs[] = { new NameValidateAction(this), AppController.cancelAction };

		AppController.showInput(Strings
				.getInstance().namePromptText, oks, acs, 4);

		AppController.input.setText("#");
		AppController.input.setMaxSize(50);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
