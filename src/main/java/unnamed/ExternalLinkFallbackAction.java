/*
 * Handles the OK button of the exit-to-open-link prompt shown when ConfigStore.values[21] is "0".
 * It requests the URL and then calls notifyDestroyed without checking platformRequest's return
 * value. A Throwable from either call dismisses the dialog and shows the open-URL error. The
 * display UrlOpenThread swapped out is restored when restoreDisplay is set.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

// Opens an external link and exits the app
class ExternalLinkFallbackAction implements Action {
    final UrlOpenThread owner; private final String url; private final boolean restoreDisplay; private final Displayable display;
    static {
        CalraRel.classLoaded("cb");
    }
    ExternalLinkFallbackAction(UrlOpenThread owner, String url, boolean restoreDisplay, Displayable display) {
        this.owner = owner;
        this.url = url;
        this.restoreDisplay = restoreDisplay;
        this.display = display;
    }
    public void execute() {
        try {
            OlaMEMIDlet.instance.platformRequest(url);
            OlaMEMIDlet.instance.notifyDestroyed();
        } catch (Throwable e) {
            AppController.dismissDialog(); 
            AppController.showMessage(Strings.getInstance().openUrlError);
        }
        if (restoreDisplay) {
            OlaMEMIDlet.display.setCurrent(display);
        }
    } 

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {}
}
