/*
 * Success callback that ConnectAction2 hands to GameMidlet.startTask. Running it shows an OK
 * dialog reporting success.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowSuccessAction
implements Action {

    static {
        CalraRel.classLoaded("cb");
    }

    ShowSuccessAction(ConnectAction2 connectAction2) {
    }

    public final void execute() {
        GameCanvas.showOkDialog("Thành công");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
