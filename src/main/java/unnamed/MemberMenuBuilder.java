/*
 * Builds the option menu for a FriendListScreen2 from its mode and current selection, then opens
 * it in Dialogs.optionMenu at index 0. Mode 2 offers add and delete commands, mode 4 omits the
 * update and view-more commands, and other modes include them. When a row is selected, mode 3
 * treats items as PlayerInfo2 for guild actions, mode 4 treats them as RoomInfo, and every mode
 * except 4 adds a view-info entry.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MemberMenuBuilder implements Action2
{
    private FriendListScreen2 state;

    static {
        CalraRel.classLoaded("qz");
    }

    MemberMenuBuilder(final FriendListScreen2 state) {
        this.state = state;
    }
    
    @Override
    public void execute() {
        final FriendListScreen2 state = this.state;
        final Vector<MenuItem2> vector = new Vector<MenuItem2>();
        // In mode 2, add is always offered, and delete only when selectedIndex is inside the list.
        if (state.mode == 2) {
            vector.addElement(state.addFriendCommand);
            if (state.selectedIndex >= 0 && state.selectedIndex < state.items.size()) {
                vector.addElement(state.deleteFriendCommand);
            }
        }
        else if (state.mode != 4) {
            vector.addElement(state.updateCommand);
            vector.addElement(state.viewMoreCommand);
        }
        // An empty list or an out-of-range selectedIndex skips all per-item entries.
        if (state.selectedIndex >= 0 && state.selectedIndex < state.items.size()) {
            if (state.mode == 3) {
                // The cast relies on mode 3 lists holding PlayerInfo2 items.
                final PlayerInfo2 player = (PlayerInfo2)state.items.elementAt(state.selectedIndex);
                // Guild actions need the selected player to share the local player's badge.index. Kick
                // and transfer are hidden for the local player's own id, and kick also needs
                // banker.
                if (player.badge.index == MainMidlet.session.badge.index) {
                    vector.addElement(new MenuItem2("Gửi tin nhắn toàn bang", new ChatAction(state)));
                    if (MainMidlet.session.id != player.id) {
                        if (MainMidlet.session.banker) {
                            vector.addElement(new MenuItem2("Mời khỏi bang", new KickMemberAction(state, player)));
                        }
                        vector.addElement(new MenuItem2("Chuyển tiền", new TransferMoneyAction2(state, player)));
                    }
                }
                // Offered for any selected player. The invite button is added only when the local
                // player is banker and shares the selected player's badge.index.
                vector.addElement(new MenuItem2("Thông tin bang hội", new GuildInfoAction2(state, player)));
                if (MainMidlet.session.banker && MainMidlet.session.badge.index == player.badge.index) {
                    vector.addElement(GuildPanel.getInstance().inviteButton);
                }
            }
            else if (state.mode == 4) {
                // The cast relies on mode 4 lists holding RoomInfo items.
                final RoomInfo roomInfo = (RoomInfo)state.items.elementAt(state.selectedIndex);
                vector.addElement(new MenuItem2("Xem thành viên", new ViewMembersAction(state, roomInfo)));
                vector.addElement(new MenuItem2("Thông tin bang hội", new InviteAction(state, roomInfo)));
                vector.addElement(GuildPanel.getInstance().infoButton);
            }
            if (state.mode != 4) {
                vector.addElement(new MenuItem2("Xem thông tin", new FriendInfoAction(state)));
            }
        }
        // For example, mode 2 with no selection opens a menu with only the add entry.
        Dialogs.optionMenu.open(vector, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qz");
    }

    public static void staticSuperCleaningRoutine() {}
}
