/*
 * Action that shows an OK dialog saying the account's registered phone number is needed to recover
 * the password; the LoginScreen argument is not used.
 */
package unnamed;

import calrarel.CalraRel;

final class ForgotPasswordHintAction implements Action {

    static {
        CalraRel.classLoaded("go");
    }

    ForgotPasswordHintAction(LoginScreen screen) {}

    public final void execute() {
        GameCanvas.showOkDialog("Bạn phải dùng số điện thoại đăng ký tài khoản để lấy lại mật khẩu.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("go");
    }

    public static void staticSuperCleaningRoutine() {}
}
