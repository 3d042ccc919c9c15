package unnamed;

import calrarel.CalraRel;

/**
 * Closes the dialog opened from the inbox; the inbox stays the current screen.
 */
final class CloseMessagesAction implements Action {
    static {
        CalraRel.classLoaded("cy");
    }

    CloseMessagesAction(MessageScreen screen) {
    }

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
