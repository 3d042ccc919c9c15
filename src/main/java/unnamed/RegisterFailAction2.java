/*
 * Dialog action that replaces the dialog with a fixed Vietnamese message saying the registration
 * message could not be sent and asking the user to check funds and restart.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterFailAction2 implements Action2 {

    static {
        CalraRel.classLoaded("nr");
    }

    RegisterFailAction2(GameNetworkHandler2 owner) {
    }

    public final void execute() {
        Dialogs.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
    }

    public static void initStatic() {
        CalraRel.classLoaded("nr");
    }

    public static void clearStatic() {
    }
}
