package unnamed;

/**
 * "Thông tin bang hội" on a guild member: asks for the member's guild info.
 */
final class GuildInfoAction2 implements Action2 {
    private final PlayerInfo2 player;

    GuildInfoAction2(FriendListScreen2 list, PlayerInfo2 player) {
        this.player = player;
    }

    public final void execute() {
        GuildPanel.getInstance();
        GuildPanel.requestGuildInfo(this.player.badge.index);
    }
}
