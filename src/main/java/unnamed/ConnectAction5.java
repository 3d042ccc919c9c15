package unnamed;

/**
 * Agreeing to the terms: connects if needed, then asks the server to register the account name
 * (op 35). The server answers with the id and the SMS that completes the registration.
 */
final class ConnectAction5 implements Action {
    private final String name;

    ConnectAction5(RegisterAction parent, String name) {
        this.name = name;
    }

    public final void execute() {
        if (!SocketClient.getInstance().connected) {
            GameCanvas.showCancelDialog("Đang kết nối");
            SocketClient.getInstance().connect(GameMidlet.serverHost, GameMidlet.serverPort);
            Session.getInstance().sendCloseSession();
        } else {
            GameCanvas.showWaitDialog();
        }
        Session.getInstance().sendText(this.name);
    }
}
