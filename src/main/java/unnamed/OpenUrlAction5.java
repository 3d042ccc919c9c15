/*
 * Asks the platform to open the stored URL and then ends the MIDlet. If platformRequest throws
 * ConnectionNotFoundException, notifyDestroyed is skipped, the trace is printed, and the app keeps
 * running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction5 implements Action2 {
    private final String url;

    static {
        CalraRel.classLoaded("tk");
    }

    OpenUrlAction5(ShopScreen2 shopScreen2, String url2) {
        this.url = url2;
    }

    public final void execute() {
        try {
            MainMidlet.instance.platformRequest(this.url);
            MainMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
            ConnectionNotFoundException err = e;
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
