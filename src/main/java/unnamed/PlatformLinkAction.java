/*
 * An Action whose stored code decides how a URL is opened. Code 0 asks the user first, 1 opens the
 * link and quits, and 2 opens it and clears the screen while the game keeps running. Any other
 * code does nothing.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class PlatformLinkAction implements Action {
   
    
    /** The action. */
    private final byte action;
    
    /** The url. */
    private final String url;

    static {
        CalraRel.classLoaded("ef");
    }
    
    /**
     * Instantiates a new platform link action.
     */
    PlatformLinkAction(final GameNetworkHandler ngh, 
            final byte action, final String url) {      
        this.action = action;
        this.url = url;
    }
    
    public final void execute() {
        final OpenUrlExitAction openUrlExitAction = new OpenUrlExitAction(this,
                this.url);
        if (this.action == 0) {
            // The dialog's first two items exit through OpenUrlExitAction. The third opens the
            // link through OpenUrlAction, which clears the screen instead of quitting.
            GameCanvas.okDialog.show("M\u1ed9t s\u1ed1 m\u00e1y c\u1ea7n tho\u00e1t game \u0111\u1ec3 th\u1ef1c hi\u1ec7n thao t\u00e1c n\u00e0y. b\u1ea1n mu\u1ed1n tho\u00e1t kh\u00f4ng?",
                            new MenuItem("Tho\u00e1t", openUrlExitAction),
                            new MenuItem("", openUrlExitAction), new MenuItem(
                                    "Kh\u00f4ng", new OpenUrlAction(this,
                                            this.url)));
            return;
        }
        if (this.action == 1) {
            // Follows the same steps as OpenUrlExitAction.execute, so quitting is skipped if the
            // request throws.
            try {
                GameMidlet.instance.platformRequest(this.url);
                GameMidlet.instance.notifyDestroyed();
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        if (this.action == 2) {
            try {
                GameMidlet.instance.platformRequest(this.url);
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
            GameCanvas.clearCurrentScreen();
        }
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ef");
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {     
    }
}
