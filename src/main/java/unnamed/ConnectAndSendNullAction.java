/*
 * Sends a type-5 request with null text. When not connected, it shows a connecting notice, starts
 * a connection and sends a reset; otherwise it closes the dialog, then queues the request.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAndSendNullAction implements Action2 {
  static {
    CalraRel.classLoaded("qi");
  }

  ConnectAndSendNullAction(LoginScreen2 screen) {}

  public final void execute() {
    if (!ServerConnection.getInstance().connected) {
      Dialogs.showCancel("Đang kết nối");
      ServerConnection.getInstance().connect(MainMidlet.version, MainMidlet.port);
      PacketSender5.getInstance().sendReset();
    } else
      Dialogs.closeDialog();
    PacketSender5.getInstance().sendByteText((byte) 5, null);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qi");
  }

  public static void staticSuperCleaningRoutine() {}
}
