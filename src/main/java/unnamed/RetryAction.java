package unnamed;

/**
 * The list screen's "Đóng" soft key: goes back to the screen the list was opened from.
 */
final class RetryAction implements Action2 {
    private FriendListScreen2 list;

    RetryAction(FriendListScreen2 list) {
        this.list = list;
    }

    public final void execute() {
        FriendListScreen2.releaseParent(this.list);
    }
}
