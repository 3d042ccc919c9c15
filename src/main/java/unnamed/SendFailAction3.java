/*
 * Callback for a failed outgoing text message: shows a notice asking the user to check their
 * balance and restart the game.
 */
package unnamed;

import calrarel.CalraRel;

final class SendFailAction3 implements Action2 {
  static {
    CalraRel.classLoaded("qv");
  }

  public final void execute() {
    Dialogs.showMessage("Không thể gởi tin nhắn. Xin kiểm tra tiền và thử khởi động lại game.");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qv");
  }

  public static void staticSuperCleaningRoutine() {}
}
