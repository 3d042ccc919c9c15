/*
 * Dialog action whose action byte selects how the stored URL is opened: 0 shows a confirmation
 * dialog, 1 opens and ends the MIDlet at once, and 2 opens and closes the dialog. Any other value
 * does nothing.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class UrlAction implements Action2 {

    private final byte action;
    private final String url;

    static {
        CalraRel.classLoaded("nq");
    }

    UrlAction(GameNetworkHandler2 owner, byte action, String url) {
        this.action = action;
        this.url = url;
    }

    public final void execute() {
        // The exit variant is built for every action value, but only the action 0 dialog uses it.
        final OpenUrlExitAction2 openUrlExit = new OpenUrlExitAction2(this, url);
        // ask before exiting
        if (action == 0) {
            // The first two menu items both run the exit variant, the second with an empty label.
            // Only the third item opens the URL without exiting.
            Dialogs.dialog.show("Một số máy cần thoát game để thực hiện thao tác này. bạn muốn thoát không?", new MenuItem2("Thoát", openUrlExit), new MenuItem2("", openUrlExit), new MenuItem2("Không", new OpenUrlAction3(this, url)));
            // exit game
        } else if (action == 1) {
            try {
                MainMidlet.instance.platformRequest(url);
                // notifyDestroyed runs only when platformRequest returns normally; a
                // ConnectionNotFoundException is printed and the game stays open.
                MainMidlet.instance.notifyDestroyed();
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
            // don't exit
        } else if (action == 2) {
            try {
                MainMidlet.instance.platformRequest(url);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
            Dialogs.closeDialog();
        }
    }

    public static void initStatic() {
        CalraRel.classLoaded("nq");
    }

    public static void clearStatic() {
    }
}
