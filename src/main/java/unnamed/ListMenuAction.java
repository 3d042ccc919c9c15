/*
 * Opens a text input with the list prompt, a confirm button bound to a CodeSubmitAction for this
 * action and a cancel button, and prefills "#"; listOf hands that submit action the list.
 */
package unnamed;

import calrarel.CalraRel;

class ListMenuAction implements Action {

	final MenuList list;

	static {
		CalraRel.classLoaded("wn");
	}

	ListMenuAction(MenuList list) {
		this.list = list;
	}

	public void execute() {
		String oks[] = { Strings.getInstance().confirmText, Strings.getInstance().cancelText };
		Action acs[] = { new CodeSubmitAction(this), AppController.cancelAction };

		AppController.showInput(Strings
				.getInstance().listPromptText, oks, acs, 4);

		AppController.input.setText("#");
	}

	static MenuList listOf(ListMenuAction s) {
		return s.list;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
