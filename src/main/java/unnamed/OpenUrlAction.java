/*
 * An Action that asks the MIDlet platform to open a stored URL and then clears the current screen,
 * leaving the game running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction implements Action {

    private final String url;

    static {
        CalraRel.classLoaded("ek");
    }

    OpenUrlAction(final PlatformLinkAction pla, final String url) {
        this.url = url;
    }
    

    public final void execute() {
        try {
            // If the request throws, the error is printed and the screen is still cleared.
            GameMidlet.instance.platformRequest(this.url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
        GameCanvas.clearCurrentScreen();
    }
    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ek");
    }
    

    public static void staticSuperCleaningRoutine() {
    }
}
