/*
 * Sends a byte-5 request through Session. If the socket is not connected, it first shows a
 * cancelable connecting dialog, starts a connection to GameMidlet.serverHost and serverPort, and
 * sends a close-session packet. Otherwise it shows a wait dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction4 implements Action {

	ConnectAction4(LoginScreen loginScreen) {
	}

	public final void execute() {
        if (!SocketClient.getInstance().connected) {
            GameCanvas.showCancelDialog("Đang kết nối");
            SocketClient.getInstance().connect(GameMidlet.serverHost, GameMidlet.serverPort);
            Session.getInstance().sendCloseSession();
        } else {
            GameCanvas.showWaitDialog();
        }
		// connect only starts a ConnectTask thread, so this send is issued without waiting for the
		// socket.
		Session.getInstance().sendByteAndText((byte) 5, null);
	}

	static {
		CalraRel.classLoaded("gu");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
