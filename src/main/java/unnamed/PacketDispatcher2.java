/*
 * Outgoing packet queue for a SocketClient: enqueue appends packets from any caller, and run, on
 * its own thread, sends them oldest first through SocketClient.writePacketFor.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

final class PacketDispatcher2 implements Runnable {

	public PacketDispatcher2(SocketClient client) {
		this.client = client;
		pending = new Vector();
	}

	public final void enqueue(DataBuffer packet) {
		pending.addElement(packet);
	}

	public final void run() {
		try {
			while (client.connected) {
				// Sending waits until the client is encrypted; packets enqueued earlier keep their
				// order and go out on the first pass after the flag turns true.
				if (client.encrypted) {
					while (pending.size() > 0) {
						DataBuffer packet = (DataBuffer) pending.elementAt(0);
						pending.removeElementAt(0);
						SocketClient.writePacketFor(client, packet);
					}
				}
				try {
					// Polls every 10 ms; an exception from a write ends the loop.
					Thread.sleep(10L);
				} catch (InterruptedException interruptedexception) {
				}
			}
		} catch (Exception ioexception) {
			ioexception.printStackTrace();
		}
	}

	private SocketClient client;

	private final Vector pending;

	static {
		CalraRel.classLoaded("jc");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
