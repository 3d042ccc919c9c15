/*
 * Menu action that, when executed, calls activateSelected on the MainMenu passed to its
 * constructor; it keeps only that reference.
 */
package unnamed;

import calrarel.CalraRel;

final class EndTurnAction
implements Action2 {
    private MainMenu controller;

    static {
        CalraRel.classLoaded("ks");
    }

    EndTurnAction(MainMenu mainMenu) {
        this.controller = mainMenu;
    }

    public final void execute() {
        this.controller.activateSelected();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ks");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
