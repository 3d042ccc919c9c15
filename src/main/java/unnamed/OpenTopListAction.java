/*
 * Shows progress and asks Storage to load the list "tl" with arguments 0 and true, where
 * DownloadAction passes false.
 */
package unnamed;

import calrarel.CalraRel;

class OpenTopListAction implements Action {

	final MenuList list;

	static {
		CalraRel.classLoaded("wj");
	}

	OpenTopListAction(MenuList list) {
		this.list = list;
	}

	public void execute() {
		AppController.showProgress();
		Storage.getInstance().loadList(
				"tl", 0, true);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
