/*
 * Action that sends its fixed message text through the Session singleton and then clears the
 * current screen, so the send is issued before the screen goes away.
 */
package unnamed;

import calrarel.CalraRel;

final class ChatSendAction
implements Action {
    private final String message;

    static {
        CalraRel.classLoaded("ck");
    }

    ChatSendAction(GuildScreen guildScreen, String message) {
        this.message = message;
    }

    @Override
    public final void execute() {
        Session.getInstance().sendTextC(this.message);
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ck");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
