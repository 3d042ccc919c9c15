package unnamed;

/**
 * Label and action for one soft-key slot of MainMidlet's screens; the slot's action runs when the
 * slot is chosen.
 */
public final class MenuItem2 {

    public String label;
    public Action2 action;

    public MenuItem2(String label, Action2 action) {
        this.label = label;
        this.action = action;
    }
}
