/*
 * Requests the next page of the FriendListScreen2 list, as resultCode + 1, with a different
 * PacketSender5 request for each mode.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListRefresher implements Action2
{
    private FriendListScreen2 state;

    static {
        CalraRel.classLoaded("qy");
    }

    RoomListRefresher(final FriendListScreen2 state) {
        this.state = state;
    }
    
    @Override
    public void execute() {
        final FriendListScreen2 state = this.state;
        // Modes 0 and 1 also show a wait dialog after sending.
        if (state.mode == 0) {
            PacketSender5.getInstance().sendOp31(state.resultCode + 1);
            Dialogs.showCancel("Lấy danh sách..");
        }
        else if (state.mode == 1) {
            PacketSender5.getInstance().gotoPage(state.resultCode + 1);
            Dialogs.showCancel("Lấy danh sách..");
        }
        else if (state.mode == 3 && state.items.size() > 0) {
            final PlayerInfo2 player = (PlayerInfo2)state.items.elementAt(0);
            PacketSender5.getInstance().sendOp82(player.badge.index, state.resultCode + 1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {}
}
