/*
 * Requests the next page of a FriendListScreen list, sending sessionState + 1 as the page. Types 0
 * and 1 use different Session calls and show a loading dialog. Type 3 sends the first member's
 * badge index with the page, and only when the list is not empty. Any other type does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ListRequestAction implements Action {
    private FriendListScreen owner;

    ListRequestAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        FriendListScreen fl = this.owner;
        if (fl.listType == 0) {
            Session.getInstance().sendByteValueC(fl.sessionState + 1);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        } else if (fl.listType == 1) {
            Session.getInstance().sendPageNumber(fl.sessionState + 1);
            GameCanvas.showCancelDialog("Lấy danh sách..");
        } else if (fl.listType == 3 && fl.friends.size() > 0) {
            Player member = (Player) fl.friends.elementAt(0);
            Session.getInstance().sendShortByteAlt(member.badge.index, (fl.sessionState + 1));
        }
    }


    static {
        CalraRel.classLoaded("hj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hj");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
