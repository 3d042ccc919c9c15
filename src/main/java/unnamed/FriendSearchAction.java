package unnamed;

import calrarel.CalraRel;

final class FriendSearchAction implements Action2
{
    static {
        CalraRel.classLoaded("re");
    }

    FriendSearchAction(final FriendListScreen2 list) {
    }

    @Override
    public void run() {
        // The search text needs at least 4 characters. Shorter input shows an alert and sends
        // nothing.
        if (GameScreen2.inputPanel.textField.getText().length() < 4) {
            GameScreen2.showAlert("Bạn phải nhập ít nhất 4 ký tự");
            return;
        }
        GameScreen2.showWaitMessage("Đang tìm người bạn này...");
        ClickDispatcher.getInstance().sendOp36(GameScreen2.inputPanel.textField.getText());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {}
}
