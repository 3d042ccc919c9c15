/*
 * Action that shows the waiting dialog and sends a timestamp request carrying the session id, so a
 * session must already exist.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomRequestAction implements Action2 {
    static {
        CalraRel.classLoaded("mq");
    }

    public final void execute() {
        Dialogs.showWaiting();
        PacketSender5.getInstance().sendTimeStamp(MainMidlet.session.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mq");
    }

    public static void staticSuperCleaningRoutine() {}
}
