/*
 * An Action holding a URL that, when run, passes it to the MIDlet's platformRequest and then ends
 * the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class UrlOpenTask implements Action {

    private final String url;

    static {
        CalraRel.classLoaded("x");
    }

    UrlOpenTask(ShopScreen shop, String url) {
        this.url = url;
    }

    public final void execute() {
        try {
            GameMidlet.instance.platformRequest(url);
            // Reached only if platformRequest returns normally; on ConnectionNotFoundException the
            // MIDlet keeps running.
            GameMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {}
}
