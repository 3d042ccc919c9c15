/*
 * Opens the reply dialog for the owning DetailScreen's contact, for example "<prompt> @abc (12
 * Ken)", showing the contact code and the formatted balance. OK runs SendReplyAction, which reads
 * the contact back through this action's owner.
 */
package unnamed;

import calrarel.CalraRel;

class ThreadOptionsAction implements Action {
	static {
	CalraRel.classLoaded("hz");
	}final DetailScreen owner;

	ThreadOptionsAction(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.showDialog(Strings.getInstance().replyPrompt + ' ' + '@' + this.owner.contact.getCode()
				+ ' ' + '(' + AppController.formatAmount(AppController.balance)
				+ " Ken" + ')',

		new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, new Action[] {
				new SendReplyAction(this), AppController.cancelAction }, 17);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("hz");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ThreadOptionsAction.java -------------------------//
