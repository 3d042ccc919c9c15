/*
 * Action that opens the main menu through RoomListScreen.showMainMenu; the TableMenuCommand passed
 * in is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowSettingsCommand implements Action {
    static {
        CalraRel.classLoaded("ia");
    }

    ShowSettingsCommand(final TableMenuCommand menu) {
    }

    final public void execute() {
        RoomListScreen.showMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ia");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
