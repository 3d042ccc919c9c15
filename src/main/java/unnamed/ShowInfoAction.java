/*
 * Shows the loading indicator, then asks the shared Storage instance for info. It takes no owner
 * and keeps no state.
 */
package unnamed;

import calrarel.CalraRel;

class ShowInfoAction implements Action {
	static {
	CalraRel.classLoaded("io");
	}public void execute() {
		AppController.showLoading();
		Storage.getInstance().showInfo();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("io");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ShowInfoAction.java -------------------------//
