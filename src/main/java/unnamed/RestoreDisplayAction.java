/*
 * Handles Cancel on UrlOpenThread's exit-to-open-link prompt. It closes the dialog and, when the
 * main screen had been swapped in, puts the earlier Displayable back. Nothing is written to
 * ConfigStore, so the next link shows the same prompt.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

// Dismisses the dialog and restores the previous display
class RestoreDisplayAction implements Action {
    final UrlOpenThread owner;
    private final boolean restoreDisplay;
    private final Displayable display;
    static {
        CalraRel.classLoaded("ca");
    }
    RestoreDisplayAction(UrlOpenThread owner, boolean restoreDisplay, Displayable display) {
        this.owner = owner;
        this.restoreDisplay = restoreDisplay;
        this.display = display;
    }
    public void execute() {
        AppController.dismissDialog(); 
        if (restoreDisplay) {
            OlaMEMIDlet.display.setCurrent(display);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {}
}
