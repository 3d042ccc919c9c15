/*
 * For a contact of type 0, opens the input prompt and stores the contact's value in
 * MessageScreen.savedValue, which DeleteMessageAction later copies into the shared input field.
 */
package unnamed;

import calrarel.CalraRel;

class MarkSeenAction implements Action {
	static {
	CalraRel.classLoaded("ig");
	}final DetailScreen owner;

	MarkSeenAction(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		if (this.owner.contact.getType() == 0) {
			AppController.showInput();
			MessageScreen.savedValue = owner.contact.getValue();
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ig");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: MarkSeenAction.java -------------------------//
