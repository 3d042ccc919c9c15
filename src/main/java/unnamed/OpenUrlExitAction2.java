/*
 * Dialog action that asks the platform to open the stored URL and then ends the MIDlet. If
 * platformRequest throws ConnectionNotFoundException, the exception is printed and notifyDestroyed
 * is skipped, so the application keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlExitAction2 implements Action2 {

    private final String url;

    static {
        CalraRel.classLoaded("nw");
    }

    OpenUrlExitAction2(UrlAction owner, String url) {
        this.url = url;
    }

    public final void execute() {
        try {
            MainMidlet.instance.platformRequest(url);
            MainMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void initStatic() {
        CalraRel.classLoaded("nw");
    }

    public static void clearStatic() {
    }
}
