package unnamed;

import calrarel.CalraRel;

/** Action that shows the wait dialog and sends the player's id to the server. */
final class InviteFriendAction implements Action {
    static {
        CalraRel.classLoaded("dg");
    }

    @Override
    public final void execute() {
        // The wait dialog goes up before the send, so it is already visible while the request is
        // issued.
        GameCanvas.showWaitDialog();
        Session sc = Session.getInstance();
        sc.sendValue(GameMidlet.player.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
