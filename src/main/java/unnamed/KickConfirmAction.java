package unnamed;

/**
 * Removes the member from the list, then asks the server to remove them from the guild
 * (packet 85 with the member's user id).
 */
final class KickConfirmAction implements Action2 {
    private KickMemberAction prompt;
    private final PlayerInfo2 player;

    KickConfirmAction(KickMemberAction prompt, PlayerInfo2 player) {
        this.prompt = prompt;
        this.player = player;
    }

    public final void execute() {
        // The selection goes back to 0 so it stays inside the shortened list.
        this.prompt.list.items.removeElement(this.player);
        this.prompt.list.selectedIndex = 0;
        PacketSender5.getInstance().sendOp85(this.player.id);
        Dialogs.closeDialog();
    }
}
