package unnamed;

import calrarel.CalraRel;

final class FriendSearchCommand implements Action {
    static {
        CalraRel.classLoaded("hp");
    }

    FriendSearchCommand(final FriendListScreen act) {
    }

    final public void execute() {
        // Fewer than 4 characters, including empty input, gets an error dialog and nothing is
        // sent.
        if(Dialogs.inputDialog.textPanel.getText().length() < 4) {
            Dialogs.showOkDialog("Bạn phải nhập ít nhất 4 ký tự");
            return;
        }

        // The text is read again here and sent just as it was typed.
        Dialogs.showCancelDialog("Đang tìm người bạn này...");
        Session.getInstance().sendTextAlt(Dialogs.inputDialog.textPanel.getText());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
