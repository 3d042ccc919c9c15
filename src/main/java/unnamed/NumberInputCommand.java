/*
 * Reads a number from the shared dialog's text into the owning RoomScreen's pageIndex and then
 * shows its password dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class NumberInputCommand implements Action {
    private RoomScreen owner;

    static {
        CalraRel.classLoaded("hx");
    }

    NumberInputCommand(final RoomScreen screen) {
        this.owner = screen;
    }

    final public void execute() {
        try {
            // "12" sets pageIndex to 12; empty or non-numeric text throws before the assignment,
            // so pageIndex stays unchanged and no password dialog appears.
            this.owner.pageIndex = Integer.parseInt(GameCanvas.messageDialog.textPanel.getText());
        }
        catch(Exception ex) {
            return;
        }
        this.owner.showPasswordDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
