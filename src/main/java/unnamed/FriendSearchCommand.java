/*
 * Checks the name typed in the shared message dialog and, if it is long enough, shows a cancelable
 * wait message and sends the text through the session.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendSearchCommand implements Action {
    static {
        CalraRel.classLoaded("hp");
    }

    FriendSearchCommand(final FriendListScreen act) {
    }

    final public void execute() {
        // Shorter input stops here with an OK dialog and nothing is sent: "abc" fails, "abcd"
        // passes.
        if(GameCanvas.messageDialog.textPanel.getText().length() < 4) {
            GameCanvas.showOkDialog("Bạn phải nhập ít nhất 4 ký tự");
            return;
        }

        GameCanvas.showCancelDialog("Đang tìm người bạn này...");
        Session.getInstance().sendTextAlt(GameCanvas.messageDialog.textPanel.getText());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
