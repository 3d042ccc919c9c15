/*
 * Runs when the user accepts UrlOpenThread's first-time link prompt. It asks the platform to open
 * the URL and records the result in ConfigStore.values[21]: "0" when platformRequest returns true,
 * after which the app calls notifyDestroyed, and "1" otherwise. Either stored value makes later
 * links skip this prompt. A Throwable shows the open-URL error, and the saved display is then put
 * back when restoreDisplay is set.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

// Opens an external link and records whether the platform needs the app to exit for it
class ExternalLinkAction implements Action {
    final UrlOpenThread owner; private final String url; private final boolean restoreDisplay; private final Displayable display;
    static {
        CalraRel.classLoaded("bx");
    }
    ExternalLinkAction(UrlOpenThread owner, String url, boolean restoreDisplay, Displayable display) {
        this.owner = owner;
        this.url = url;
        this.restoreDisplay = restoreDisplay;
        this.display = display;
    }
    public void execute() {
        try {
            AppController.dismissDialog(); 
            if (OlaMEMIDlet.instance.platformRequest(url) == true) {
                // Writes and saves only when the stored value differs, so repeated links cause no
                // extra saves.
                if (!ConfigStore.values[21].equals("0")) {
                    ConfigStore.values[21] = "0";
                    ConfigStore.getInstance().save();
                }
                OlaMEMIDlet.instance.notifyDestroyed();
            } else {
                if (!ConfigStore.values[21].equals("1")) {
                    ConfigStore.values[21] = "1";
                    ConfigStore.getInstance().save();
                }
            }
        } catch (Throwable e) {
            // Dismissed again because the failure may come from the first dismissDialog call
            // itself or from platformRequest.
            AppController.dismissDialog(); 
            AppController.showMessage(Strings.getInstance().openUrlError);
        }
        if (restoreDisplay) {
            OlaMEMIDlet.display.setCurrent(display);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine() {}
}
