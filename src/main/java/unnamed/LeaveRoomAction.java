/*
 * Action that only sends request command 83 through the session singleton; nothing is shown and
 * the GuildScreen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveRoomAction implements Action {

    static {
        CalraRel.classLoaded("gf");
    }

    LeaveRoomAction(GuildScreen screen) {}

    public final void execute() {
        Session.getInstance().requestCommand83();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gf");
    }

    public static void staticSuperCleaningRoutine() {}
}
