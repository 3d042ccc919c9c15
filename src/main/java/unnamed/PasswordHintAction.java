/*
 * Chosen when the user is not using the registered phone number: shows a message that this number
 * is needed to recover the password.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordHintAction implements Action2 {
  static {
    CalraRel.classLoaded("qc");
  }

  PasswordHintAction(LoginScreen2 screen) {}

  public final void execute() {
    Dialogs.showMessage("Bạn phải dùng số điện thoại đăng ký tài khoản để lấy lại mật khẩu.");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qc");
  }

  public static void staticSuperCleaningRoutine() {}
}
