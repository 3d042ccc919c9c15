/*
 * Sends a friend search for the text typed into Dialogs.panel.panel, after checking its length.
 * The FriendListScreen2 passed to the constructor is not kept.
 */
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
    public void execute() {
        // Text of zero to three characters only shows a message and returns, so no request is
        // sent.
        if (Dialogs.panel.panel.getText().length() < 4) {
            Dialogs.showMessage("Bạn phải nhập ít nhất 4 ký tự");
            return;
        }
        // The wait dialog is shown before op 36 goes out. The same panel text is read again for
        // the request.
        Dialogs.showCancel("Đang tìm người bạn này...");
        PacketSender5.getInstance().sendOp36(Dialogs.panel.panel.getText());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {}
}
