/*
 * Runnable that waits 20 seconds, then checks whether the task's SocketClient is still connecting.
 * If it is, it closes the socket, prints TIMEOUT, sets the shared shutdownFlag, clears both
 * connection flags and reloads the server address through GameNetworkHandler.
 */
package unnamed;

import javax.microedition.io.Connection;

import calrarel.CalraRel;

/**
 * Connection timeout handler (20 second timeout)
 */
final class ConnectionTimeout implements Runnable {
	private ConnectTask task;

	static {
		CalraRel.classLoaded("fd");
	}

	ConnectionTimeout(ConnectTask task) {
		this.task = task;
	}

	public final void run() {
		try {
			// An interrupt only cuts the wait short; the connecting check below still runs.
			Thread.sleep(20000L);
		} catch (InterruptedException e) {
		}

		SocketClient client = this.task.client;

		// A client that has connected or given up by now is left untouched.
		if (client.connecting) {
			try {
				Connection conn = (Connection) SocketClient
						.getSocket(this.task.client);
				// Close errors are swallowed so the flags below are still reset.
				conn.close();
			} catch (Exception e) {
			}

			CalraRel.out.println("TIMEOUT");
			SocketClient.shutdownFlag = true;
			this.task.client.connecting = false;
			this.task.client.connected = false;
			PacketDispatcher listener = this.task.client.listener;
			GameNetworkHandler.loadServerAddress();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
