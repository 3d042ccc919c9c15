package unnamed;

/**
 * The table's second "Tiếp tục" key: shows the next step of the round result.
 */
final class ResumeRoundAction implements Action2 {

    private TableScreen table;

    ResumeRoundAction(TableScreen table) {
        this.table = table;
    }

    public final void execute() {
        this.table.onExit();
    }
}
