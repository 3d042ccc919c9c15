/*
 * An Action whose execute clears GameCanvas's current screen; the static block and
 * staticClinitSuperClone both make the same classLoaded call.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseDialogAction implements Action {

    static {
        CalraRel.classLoaded("ej");
    }
    
    CloseDialogAction(final GameNetworkHandler ngh) {
    }
    

    public final void execute() {
        GameCanvas.clearCurrentScreen();
    }
    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ej");
    }
    

    public static void staticSuperCleaningRoutine() {
    }
}
