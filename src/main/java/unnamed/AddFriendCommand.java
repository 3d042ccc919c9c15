/*
 * Opens the shared message dialog as a text prompt for adding a friend, wiring FriendSearchCommand
 * to send the typed name and CreateRoomCommand to clear the current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendCommand implements Action {
    private FriendListScreen friendsPanel;

    static {
        CalraRel.classLoaded("ii");
    }

    AddFriendCommand(final FriendListScreen screen) {
        this.friendsPanel = screen;
    }

    final public void execute() {
        final FriendListScreen panel = this.friendsPanel;
        GameCanvas.messageDialog.setup("Nhập tên bạn muốn thêm:", new FriendSearchCommand(panel), new CreateRoomCommand(panel), 3);
        // Set as modal only after setup, so the dialog is fully configured before it is shown.
        GameCanvas.modal = GameCanvas.messageDialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ii");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
