package unnamed;

/**
 * Leaves the table: resets the table state, tells the server (15) and asks for the room's table
 * list again (71).
 */
final class LeaveTableConfirmAction implements Action2 {

    private TableScreen table;

    LeaveTableConfirmAction(TableScreen table) {
        this.table = table;
    }

    public final void execute() {
        this.table.leaving = false;
        this.table.tableBusy = false;
        this.table.isPlaying = false;
        this.table.clearHandlers();
        this.table.clearQueues();
        Dialogs.showCancel("Đang rời bàn");
        PacketSender5.getInstance().sendPair(TableScreen.playerCountLimit, TableScreen.betAmount);
        PacketSender5.getInstance().sendSingleByte(TableScreen.playerCountLimit);
    }
}
