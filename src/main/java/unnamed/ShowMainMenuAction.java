/*
 * Opens the main menu through AppController. The owning ListScreen is stored, but execute never
 * reads it.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMainMenuAction implements Action {
	static {
	CalraRel.classLoaded("id");
	}final ListScreen owner;

	ShowMainMenuAction(final ListScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.showMainMenu();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("id");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ShowMainMenuAction.java -------------------------//
