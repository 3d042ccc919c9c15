/*
 * Builds the block confirmation for the message selected in the owning MessageScreen's inbox and
 * shows it as a two-button dialog. The block button runs a BlockAction bound to that same message
 * object, so the sender it blocks is fixed when the dialog opens.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmBlockAction implements Action {
	static {
	CalraRel.classLoaded("iv");
	}final MessageScreen owner;

	ConfirmBlockAction(final MessageScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		final Message message = (Message) this.owner.inbox.getSelected();

		// The prompt is the prefix, the reply count in parentheses, then the amount label and the
		// message label; for example, 3 replies and label "5 Ken" give "<prefix>(3) <amount> 5
		// Ken".
		AppController.showDialog(
				new StringBuffer().append(Strings.getInstance().blockPromptPrefix).append('(').append(

				message.getReplies()).append(')')
						.append(' ').append(Strings.getInstance().amountLabel).append(' ')
						.append(message.label).toString(),
				new String[] { Strings.getInstance().blockLabel,

				Strings.getInstance().cancelLabel }, new Action[] {
						new BlockAction(ConfirmBlockAction.this, message),
						AppController.cancelAction }, 1);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("iv");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ConfirmBlockAction.java -------------------------//
