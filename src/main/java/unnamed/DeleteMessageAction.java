/*
 * Shows a yes/cancel dialog about the message selected in the owning MessageScreen. Its yes button
 * runs a CopyNameAction, which submits the input field's text for that message's sender.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteMessageAction implements Action {
	static {
	CalraRel.classLoaded("iq");
	}final MessageScreen owner;

	DeleteMessageAction(final MessageScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		final Message message = (Message) this.owner.inbox.getSelected();

		// The text reads: prefix, reply count, comma, amount label, colon, message label, suffix.
		// For example, 2 replies and label "5 Ken" give "<prefix> 2, <amount>: 5 Ken <suffix>".
		AppController
				.showDialog(
						new StringBuffer().append(
								Strings.getInstance().deletePromptPrefix)
								.append(' ').append(
										message
												.getReplies())
								.append(',').append(' ').append(
										Strings.getInstance().amountLabel)
								.append(':').append(' ').append(
										message.label)
								.append(' ').append(
										Strings.getInstance().deletePromptSuffix)
								.toString(),
						new String[] { Strings.getInstance().yesLabel,

								Strings.getInstance().cancelLabel },
						new Action[] {
								new CopyNameAction(DeleteMessageAction.this, message),
								AppController.cancelAction }, 4);

		// Runs after showDialog, so a value saved earlier, for example by MarkSeenAction, prefills
		// the input field after the dialog opens.
		if (MessageScreen.savedValue != null) {
			AppController.inputField.setValue(MessageScreen.savedValue);
		}
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("iq");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: DeleteMessageAction.java -------------------------//
