/*
 * Sends the text typed in the message dialog as the password for the current room and table, then
 * shows an OK dialog saying no one can join without it.
 */
package unnamed;

import calrarel.CalraRel;

final class SetPasswordAction implements Action {

    static {
        CalraRel.classLoaded("gc");
    }

    SetPasswordAction(GameScreen screen) {}

    public final void execute() {
        Session.getInstance().sendStringCommandB(GameScreen.roomId, GameScreen.tableId, GameCanvas.messageDialog.textPanel.getText());
        GameCanvas.showOkDialog("Đã đặt mật khẩu cho bàn chơi. Không ai vào được nếu không biết mật khẩu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gc");
    }

    public static void staticSuperCleaningRoutine() {}
}
