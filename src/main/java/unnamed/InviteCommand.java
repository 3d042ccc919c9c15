/*
 * Sends an invite for the friend selected in a FriendListScreen and confirms it with an OK dialog
 * naming that friend.
 */
package unnamed;

import calrarel.CalraRel;

final class InviteCommand implements Action {
    private FriendListScreen parentPanel;

    static {
        CalraRel.classLoaded("hs");
    }

    InviteCommand(final FriendListScreen panel) {
        this.parentPanel = panel;
    }

    final public void execute() {
        FriendListScreen panel = this.parentPanel;

        // Does nothing, with no dialog, when the list is empty or selectedIndex is outside 0 to
        // size - 1, which keeps elementAt from throwing.
        if(panel.friends.size() != 0 && panel.selectedIndex >= 0 && panel.selectedIndex < panel.friends.size()) {
            // Sends the selected friend's id as the invite value, then confirms using the
            // friend's name.
            Player friend = (Player)panel.friends.elementAt(panel.selectedIndex);
            Session.getInstance().sendBoolInt(friend.id);
            GameCanvas.showOkDialog("Đã gửi lời mời đến " + friend.name);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
