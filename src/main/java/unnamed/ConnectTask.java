/*
 * Opens a socket to host:port for a SocketClient, starts a ConnectionTimeout thread, the client's
 * packet sender thread and a SocketReaderTask thread, and then writes a DataBuffer built with -27.
 * On failure it waits 500 ms and, unless shutdownFlag was set in the meantime, closes the client
 * and reloads the server address.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

final class ConnectTask implements Runnable {

	ConnectTask(SocketClient client, String host, int port) {
		super();
		this.client = client;
		this.host = host;
		this.port = port;
	}

	public final void run() {
		// The flag is cleared first so that the failure path can see a shutdown requested during
		// this attempt.
		SocketClient.shutdownFlag = false;
		CalraRel.out.println((new StringBuffer()).append("Connect: ").append(host).append(":").append(port).toString());
		(new Thread(new ConnectionTimeout(this))).start();

		client.connecting = true;

		Thread.currentThread().setPriority(1);
		// connected is set before the threads start, so loops that run while connected is true do
		// not exit at once.
		client.connected = true;

		try {
			SocketClient.setSocket(client, (SocketConnection) Connector.open((new StringBuffer())
					.append("socket://").append(host).append(":").append(port).toString()));
			SocketClient.setOutput(client, SocketClient.getSocket(client).openDataOutputStream());
			client.input = SocketClient.getSocket(client).openDataInputStream();

			(new Thread(SocketClient.getPacketSender(client))).start();
			client.connectThread = new Thread(new SocketReaderTask(client));
			client.connectThread.start();
			SocketClient.writePacketFor(client, new DataBuffer((byte) -27));

			// connecting stays true if any step above throws.
			client.connecting = false;
		} catch (Exception exception) {
			try {
				Thread.sleep(500L);
			} catch (InterruptedException interruptedexception) {
			}
			if (SocketClient.shutdownFlag)
				return;
			CalraRel.out.println((new StringBuffer()).append("cannot connect to ").append(host).append(":").append(port)
					.toString());
			// Recovery runs only when a listener is attached.
			if (client.listener != null) {
				client.close2();
				PacketDispatcher listener = client.listener;
				GameNetworkHandler.loadServerAddress();
			}
		}
	}

	private final String host;

	private final int port;

	final SocketClient client;

	static {
		CalraRel.classLoaded("is");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("is");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
