/*
 * Menu action that, when executed, calls confirmExit on the MainMenu passed to its constructor; it
 * keeps only that reference.
 */
package unnamed;

import calrarel.CalraRel;

final class ReadyAction
implements Action2 {
    private MainMenu controller;

    static {
        CalraRel.classLoaded("kp");
    }

    ReadyAction(MainMenu mainMenu) {
        this.controller = mainMenu;
    }

    public final void execute() {
        this.controller.confirmExit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
