/*
 * Sends the text in the shared input panel, tagged with the selected message's type, through the
 * packet sender, then confirms and sets a cooldown of 100; empty text sends nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageCommand implements Action2 {

	private MessageInbox owner;

	static {
		CalraRel.classLoaded("mf");
	}

	SendMessageCommand(MessageInbox outer) {
		this.owner = outer;
	}

	public final void execute() {
		MessageInbox s = this.owner;
		MessageData md = (MessageData) s.messages.elementAt(s.selectedIndex);
		String s2 = Dialogs.panel.panel.getText();
		if (s2.length() == 0) {
			return;
		}
		PacketSender5.getInstance().sendIntText(md.type, s2);
		// Sets the flag that MessageInbox.paint checks to draw the extra status icon on this row.
		md.unread = true;
		Dialogs.showMessage("Đã gửi tin nhắn");
		Dialogs.cooldown = 100;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mf");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
