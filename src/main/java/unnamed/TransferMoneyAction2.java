package unnamed;

/**
 * "Chuyển tiền" on a guild member: asks for the amount; TransferAction sends it.
 */
final class TransferMoneyAction2 implements Action2 {
    private final PlayerInfo2 player;

    TransferMoneyAction2(FriendListScreen2 list, PlayerInfo2 player) {
        this.player = player;
    }

    public final void execute() {
        GuildPanel panel = GuildPanel.getInstance();
        Dialogs.panel.show("Chuyển tiền", new TransferAction(panel, this.player), new IgnoreAction(panel), 1);
        Dialogs.overlay = Dialogs.panel;
    }
}
