/*
 * Sends the stored text to the server as a type-4 message, opening the socket first if it is not
 * connected.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction3 implements Action {

    static {
        CalraRel.classLoaded("gp");
    }

    private final String text;

    ConnectAction3(LoginScreen screen, String text) {
        this.text = text;
    }

    public final void execute() {
        // When disconnected, shows a cancelable "connecting" dialog, connects to the configured
        // host and port and sends a close-session message; otherwise only a wait dialog appears.
        if(!SocketClient.getInstance().connected) {
            GameCanvas.showCancelDialog("Đang kết nối");
            SocketClient.getInstance().connect(GameMidlet.serverHost, GameMidlet.serverPort);
            Session.getInstance().sendCloseSession();
        } else {
            GameCanvas.showWaitDialog();
        }

        // Runs in both branches, so the text also goes out right after a fresh connect.
        Session.getInstance().sendByteAndText((byte)4, this.text);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gp");
    }

    public static void staticSuperCleaningRoutine() {}

}
