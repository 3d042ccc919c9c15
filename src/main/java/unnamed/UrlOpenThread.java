/*
 * Opens a URL on its own thread, choosing the route from ConfigStore.values[21]. "1" requests the
 * URL directly, and "0" first asks the user to confirm exiting. Any other value shows a first-time
 * prompt whose ExternalLinkAction records the answer. If a screen other than the main one is
 * showing, the main screen is shown and the old Displayable is passed to each dialog action so it
 * can be restored.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class UrlOpenThread extends Thread {
    static {
        CalraRel.classLoaded("cd");
    }
    private final String url;
    UrlOpenThread(String url) {
        this.url = url;
    }
    public void run() {
        Displayable display = null;
        boolean restoreDisplay = false;
        // display and restoreDisplay are fixed once here and handed to every action built below,
        // so all branches restore the same screen.
        if (!OlaMEMIDlet.display.getCurrent().equals(AppController.getMainScreen())) {
            display = OlaMEMIDlet.display.getCurrent();
            OlaMEMIDlet.display.setCurrent(AppController.getMainScreen());
            restoreDisplay = true;
        }
        if (ConfigStore.values[21].equals("1")) { // URL requests work while the app keeps running
            try {
                AppController.dismissDialog(); 
                OlaMEMIDlet.instance.platformRequest(url);
            } catch (Throwable t) {
                AppController.dismissDialog(); 
                AppController.showMessage(Strings.getInstance().openUrlError);
            }
        } else if (ConfigStore.values[21].equals("0")) { // URL requests need the app to exit
            String[] labels  = new String[] {
                Strings.getInstance().okLabel,
                Strings.getInstance().cancelLabel };
            Action[] actions  = new Action[] {
                new ExternalLinkFallbackAction(this, url, restoreDisplay, display),
                new RestoreDisplayAction(this, restoreDisplay, display)
            };
            AppController.showDialog(Strings.getInstance().exitToOpenLinkPrompt, labels, actions, 1);   
        } else { // Not known yet, ask first
            String[] labels  = new String[] {
                Strings.getInstance().okLabel,
                Strings.getInstance().cancelLabel };
            Action[] actions  = new Action[] {
                new ExternalLinkAction(this, url, restoreDisplay, display),
                new DeclineLinkAction(this, restoreDisplay, display)
            };
            AppController.showDialog(Strings.getInstance().openLinkPrompt, labels, actions, 1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cd");
    }

    public static void staticSuperCleaningRoutine() {}
}
