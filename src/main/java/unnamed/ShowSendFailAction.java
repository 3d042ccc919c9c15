/*
 * Failure callback that ConnectAction2 hands to GameMidlet.startTask. Running it shows an OK
 * dialog saying the message could not be sent.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowSendFailAction
implements Action {

    static {
        CalraRel.classLoaded("ce");
    }

    ShowSendFailAction(ConnectAction2 connectAction2) {
    }

    public final void execute() {
        GameCanvas.showOkDialog("Không thể gửi tin");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
