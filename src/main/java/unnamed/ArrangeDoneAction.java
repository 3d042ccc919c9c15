package unnamed;

/**
 * "Sắp bài xong": puts down the card held for moving.
 */
final class ArrangeDoneAction implements Action2 {

    private CardTableScreen2 owner;

    ArrangeDoneAction(CardTableScreen2 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.selectedIndex = -1;
    }
}
