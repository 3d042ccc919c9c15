package unnamed;

import calrarel.CalraRel;

final class InviteAction2 implements Action2
{
    private FriendListScreen2 state;

    static {
        CalraRel.classLoaded("rh");
    }
    
    InviteAction2(final FriendListScreen2 state) {
        this.state = state;
    }
    
    @Override
    public void execute() {
        final FriendListScreen2 state = this.state;
        // Acts only when a row is selected. It sends an invite for that Player's id and
        // shows an alert with their name.
        if (state.items.size() != 0 && state.selectedIndex >= 0 && state.selectedIndex < state.items.size()) {
            final PlayerInfo2 player = (PlayerInfo2)state.items.elementAt(state.selectedIndex);
            PacketSender5.getInstance().sendOp87Int(player.id);
            Dialogs.showMessage(new StringBuffer("\u0110\u00e3 g\u1eedi l\u1eddi m\u1eddi \u0111\u1ebfn ").append(player.name).toString());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine() {}
}
