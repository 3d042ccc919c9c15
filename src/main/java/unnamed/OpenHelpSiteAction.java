/*
 * Shows the loading indicator, then asks Storage to open a fixed help path. It reads no state and
 * changes none.
 */
package unnamed;

import calrarel.CalraRel;

class OpenHelpSiteAction implements Action {
	static {
	CalraRel.classLoaded("im");
	}public void execute() {
		AppController.showLoading();
		Storage.getInstance().openHelp("app/help/2010/07/coins2");
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("im");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: OpenHelpSiteAction.java -------------------------//
