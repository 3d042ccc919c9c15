/*
 * Action that clears the selection of the chat that belongs to the DetailScreen it was built with,
 * reaching that chat through the static DetailScreen.getChat accessor.
 */
package unnamed;

import calrarel.CalraRel;

class ClearSelectionAction implements Action {
	static {
	CalraRel.classLoaded("ie");
	}final DetailScreen owner;

	ClearSelectionAction(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		DetailScreen.getChat(owner).clearSelection();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ie");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ClearSelectionAction.java -------------------------//
