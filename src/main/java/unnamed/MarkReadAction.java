/*
 * When the owning DetailScreen's contact has type 0, shows loading and passes the contact's code
 * to Storage.markRead. Contacts of any other type are ignored without any feedback.
 */
package unnamed;

import calrarel.CalraRel;

class MarkReadAction implements Action {
	static {
	CalraRel.classLoaded("ia");
	}final DetailScreen owner;

	MarkReadAction(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		if (this.owner.contact.getType() == 0) {
			AppController.showLoading();
			Storage.getInstance().markRead(owner.contact.getCode());
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ia");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: MarkReadAction.java -------------------------//
