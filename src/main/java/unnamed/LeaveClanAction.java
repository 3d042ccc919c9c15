/*
 * Shows a confirm dialog warning that leaving the clan may bring a penalty; confirming runs
 * ConfirmLeaveAction, which sends the request.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveClanAction implements Action {

    static {
        CalraRel.classLoaded("gh");
    }

    LeaveClanAction(GuildScreen screen) {}

    public final void execute() {
        GameCanvas.showConfirmDialog("Rời bang hội bạn có thể bị phạt, bạn có muốn rời không?", new ConfirmLeaveAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gh");
    }

    public static void staticSuperCleaningRoutine() {}
}
