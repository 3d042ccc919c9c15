/*
 * Sends a fixed greeting for the owning DetailScreen's chat and echoes it locally as a line from
 * "me". With no conversation id, recipient type 11 sends to the recipient key parsed as a long,
 * and any other type sends to the recipient code with that type. A nonzero conversation id sends
 * into that thread instead.
 */
package unnamed;

import calrarel.CalraRel;

class SendGreetingAction implements Action {
	static {
	CalraRel.classLoaded("if");
	}final DetailScreen owner;

	SendGreetingAction(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		String[] names = new String[] { DetailScreen.getChat(owner).recipient.getCode() };

		if (owner.contact.conversationId == 0) {
			if (DetailScreen.getChat(owner).recipient.getType() == 11) {
				Storage.getInstance().sendMessage(Long.parseLong(DetailScreen.getChat(owner).recipient.key), "Ola!!!",
						(short) 0);
			} else {
				Storage.getInstance().sendMessageTo(names, "Ola!!!", DetailScreen.getChat(owner).recipient.getType());
			}

			DetailScreen.getChat(owner).addLine("Ola!!!", 0, "me");
		} else {
			// In this branch the local line is added before sending, the reverse of the first
			// branch.
			DetailScreen.getChat(owner).addLine("Ola!!!", 0, "me");
			Storage.getInstance().sendThreadMessage(owner.contact.conversationId, "Ola!!!", (short) 0);
		}

		owner.editor.clearText();
		DetailScreen.getChat(owner).refreshView();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("if");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: SendGreetingAction.java -------------------------//
