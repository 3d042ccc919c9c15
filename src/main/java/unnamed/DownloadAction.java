/*
 * Menu action that closes the current popup, shows the progress indicator, marks its list as busy
 * and asks Storage to load the list with the stored id.
 */
package unnamed;

import calrarel.CalraRel;

class DownloadAction implements Action {

	final MenuList list;

	private final String listId;

	static {
		CalraRel.classLoaded("wk");
	}

	DownloadAction(MenuList list, String listId) {
		this.list = list;
		this.listId = listId;
	}

	public void execute() {
		AppController.closePopup();
		AppController.showProgress();

		list.busy = true;

		Storage.getInstance().loadList(
				listId, 0, false);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
