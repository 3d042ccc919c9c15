package unnamed;

/**
 * The friend list's "Thêm bạn": asks for the name to search for; FriendSearchAction sends it.
 */
final class AddFriendAction2 implements Action2 {
    private FriendListScreen2 list;

    AddFriendAction2(FriendListScreen2 list) {
        this.list = list;
    }

    public final void execute() {
        Dialogs.panel.show("Nhập tên bạn muốn thêm:", new FriendSearchAction(this.list), new RefreshSeatsAction(this.list), 3);
        Dialogs.overlay = Dialogs.panel;
    }
}
