package unnamed;

/**
 * "Xem thành viên" on a row of the guild top: asks for that guild's members.
 */
final class ViewMembersAction implements Action2 {
    private final RoomInfo guild;

    ViewMembersAction(FriendListScreen2 list, RoomInfo guild) {
        this.guild = guild;
    }

    public final void execute() {
        GuildPanel.getInstance();
        GuildPanel.joinGuild(this.guild.stats.index);
    }
}
