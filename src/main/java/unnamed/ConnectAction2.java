/*
 * Starts a network task for the stored host and port, passing GameMidlet.startTask two callback
 * actions whose dialogs report success or a send failure, then shows a wait dialog while the task
 * runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ConnectAction2
implements Action {

    private final String host;
    private final String port;

    static {
        CalraRel.classLoaded("cc");
    }

    ConnectAction2(PacketDispatcher packetDispatcher, String host, String port) {
        this.host = host;
        this.port = port;
    }

    public final void execute() {
        // The task is started before the wait dialog is shown. Each callback receives this action,
        // but neither keeps it.
        GameMidlet.startTask(this.host, this.port, new ShowSuccessAction(this), new ShowSendFailAction(this));
        GameCanvas.showWaitDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
