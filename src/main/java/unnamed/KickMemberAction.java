package unnamed;

/**
 * "Mời khỏi bang" on a guild member: asks for confirmation first; the kick itself runs only
 * through KickConfirmAction.
 */
final class KickMemberAction implements Action2 {
    final FriendListScreen2 list;
    private final PlayerInfo2 player;

    KickMemberAction(FriendListScreen2 list, PlayerInfo2 player) {
        this.list = list;
        this.player = player;
    }

    public final void execute() {
        Dialogs.showConfirm("Bạn có chắc muốn mời " + this.player.name + " ra khỏi bang hội không?",
                new KickConfirmAction(this, this.player));
    }
}
