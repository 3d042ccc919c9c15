package unnamed;

/**
 * A soft key of the Phỏm table: runs one of TableController's own moves (0 draw, 1 take,
 * 2 discard, 3 lay down, 4 send).
 */
final class TableCommand implements Action {
    private TableController controller;
    private int command;

    TableCommand(TableController controller, int command) {
        this.controller = controller;
        this.command = command;
    }

    public final void execute() {
        this.controller.runCommand(this.command);
    }
}
