package unnamed;

import calrarel.CalraRel;

final class SetPasswordAction implements Action {

    static {
        CalraRel.classLoaded("gc");
    }

    SetPasswordAction(GameScreen screen) {}

    public final void execute() {
        ServerCommands.getInstance().sendStringCommandB(GameScreen.roomId, GameScreen.tableId, GameCanvas.nameDialog.textPanel.getText());
        GameCanvas.showOkDialog("Đã đặt mật khẩu cho bàn chơi. Không ai vào được nếu không biết mật khẩu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gc");
    }

    public static void staticSuperCleaningRoutine() {}
}
