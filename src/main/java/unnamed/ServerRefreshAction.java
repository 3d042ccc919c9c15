/*
 * Calls showPasswordDialog on the board of the SettingsMenuAction passed in; board is read when
 * the action runs, not at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ServerRefreshAction implements Action {

    static {
        CalraRel.classLoaded("ft");
    }

    private SettingsMenuAction owner;

    ServerRefreshAction(SettingsMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.board.showPasswordDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ft");
    }

    public static void staticSuperCleaningRoutine() {}
}
