package unnamed;

import calrarel.CalraRel;

/**
 * Re-requests the list for the screen's current mode, asking for the page after resultCode. Modes
 * other than 0, 1 and 3 do nothing.
 */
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
    public void run() {
        final FriendListScreen2 state = this.state;
        if (state.mode == 0) {
            ClickDispatcher.getInstance().sendOp31(state.resultCode + 1);
            GameScreen2.showWaitMessage("Lấy danh sách..");
        }
        else if (state.mode == 1) {
            ClickDispatcher.getInstance().gotoPage(state.resultCode + 1);
            GameScreen2.showWaitMessage("Lấy danh sách..");
        }
        else if (state.mode == 3) {
            // Mode 3 expects items to be non-empty with a Player first; an empty list throws here.
            final Player player = (Player)state.items.elementAt(0);
            ClickDispatcher.getInstance().sendOp82(player.badge.x, state.resultCode + 1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {}
}
