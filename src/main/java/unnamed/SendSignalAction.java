/*
 * Shows loading and sends a one-element signal to the sender of the message selected in the owning
 * MessageScreen, pairing that sender with the byte value 1 in parallel arrays.
 */
package unnamed;

import calrarel.CalraRel;

class SendSignalAction implements Action {
	static {
	CalraRel.classLoaded("ir");
	}final MessageScreen owner;

	SendSignalAction(final MessageScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.showLoading();

		Message message = (Message) this.owner.inbox.getSelected();

		Storage.getInstance().sendSignal(new long[] { message.sender },
				new byte[] { (byte) 1 });
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ir");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: SendSignalAction.java -------------------------//
