/*
 * Requests the friend list again for the panel's listType, sending sessionState through a
 * different session call for each type, and shows a cancelable wait dialog after each request.
 */
package unnamed;

import calrarel.CalraRel;

final class ListRefreshCommand implements Action {
    private FriendListScreen panel;

    static {
        CalraRel.classLoaded("ij");
    }

    ListRefreshCommand(final FriendListScreen screen) {
        this.panel = screen;
    }

    final public void execute() {
        // Types 0, 1, 4 and 3 are handled; any other type, or type 3 with an empty list, sends
        // nothing and shows no dialog.
        if(this.panel.listType == 0) {
            Session.getInstance().sendByteValueC(this.panel.sessionState);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
        else if(this.panel.listType == 1) {
            Session.getInstance().sendPageNumber(this.panel.sessionState);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
        else if(this.panel.listType == 4) {
            Session.getInstance().requestCommand83();
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
        else if(this.panel.listType == 3 && this.panel.friends.size() > 0) {
            // Type 3 needs at least one entry, because it sends the first friend's badge index
            // along with sessionState.
            final Player friend = (Player)this.panel.friends.elementAt(0);
            Session.getInstance().sendShortByteAlt(friend.badge.index, this.panel.sessionState);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ij");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
