/*
 * Callback for a sent text message: shows a notice that the message went out and a confirmation
 * reply should follow.
 */
package unnamed;

import calrarel.CalraRel;

final class SendOkAction implements Action2 {
  static {
    CalraRel.classLoaded("qw");
  }

  public final void execute() {
    Dialogs.showMessage("Đã gửi tin nhắn, xin chờ tin nhắn xác nhận.");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qw");
  }

  public static void staticSuperCleaningRoutine() {}
}
