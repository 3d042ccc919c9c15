package unnamed;

/**
 * One soft key of the Phỏm table: 0 draw, 1 take, 2 discard, 3 lay down, 4 add to melds, 5 sort.
 */
final class PlayScreenAction implements Action2 {

    private PlayScreen table;
    private final int command;

    PlayScreenAction(PlayScreen table, int command) {
        this.table = table;
        this.command = command;
    }

    public final void execute() {
        if (this.command == 5) {
            PlayScreen.sortHand(this.table);
        } else {
            this.table.runCommand(this.command);
        }
    }
}
