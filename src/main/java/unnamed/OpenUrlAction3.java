/*
 * Dialog action that asks the platform to open the stored URL and then closes the dialog. The
 * dialog closes even when platformRequest throws ConnectionNotFoundException, which is only
 * printed.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction3 implements Action2 {

    private final String url;

    static {
        CalraRel.classLoaded("nv");
    }

    OpenUrlAction3(UrlAction owner, String url) {
        this.url = url;
    }

    public final void execute() {
        try {
            MainMidlet.instance.platformRequest(url);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
        Dialogs.closeDialog();
    }

    public static void initStatic() {
        CalraRel.classLoaded("nv");
    }

    public static void clearStatic() {
    }
}
