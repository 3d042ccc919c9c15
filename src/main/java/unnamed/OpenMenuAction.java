package unnamed;

import calrarel.CalraRel;

/** Menu action that opens the main menu of the room list. */
final class OpenMenuAction implements Action {
    static {
        CalraRel.classLoaded("dk");
    }

    /**
     * The owning menu is not kept; running the action only opens the room list main menu.
     */
    OpenMenuAction(MainMenuScreen2 ignored) {
    }

    @Override
    public final void execute() {
        RoomListScreen.showMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
