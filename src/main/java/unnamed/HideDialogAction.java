/*
 * Cancel action for the character-name prompt opened by ChooseCharacterAction; it only clears the
 * current screen on GameCanvas.
 */
package unnamed;

import calrarel.CalraRel;

final class HideDialogAction implements Action {

    static {
        CalraRel.classLoaded("fu");
    }

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }

    HideDialogAction(ChooseCharacterAction action) {}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fu");
    }

    public static void staticSuperCleaningRoutine() {}
}
