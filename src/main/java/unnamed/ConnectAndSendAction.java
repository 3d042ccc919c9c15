/*
 * Sends the entered username as a type-4 text request. If the shared connection is down, it first
 * shows a connecting notice, starts a connection and sends a reset; otherwise it closes the open
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAndSendAction implements Action2 {
  private final String username;

  static {
    CalraRel.classLoaded("qd");
  }

  ConnectAndSendAction(LoginScreen2 screen, String username) {
    this.username = username;
  }

  public final void execute() {
    if (!ServerConnection.getInstance().connected) {
      Dialogs.showCancel("Đang kết nối");
      ServerConnection.getInstance().connect(MainMidlet.version, MainMidlet.port);
      PacketSender5.getInstance().sendReset();
    } else
      Dialogs.closeDialog();
    // The request is queued right after connect returns, before the background connect has
    // finished.
    PacketSender5.getInstance().sendByteText((byte) 4, username);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qd");
  }

  public static void staticSuperCleaningRoutine() {}
}
