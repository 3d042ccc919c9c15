/*
 * An Action that asks the platform to open a stored URL and then ends the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlExitAction implements Action {
   
    
    /** The url. */
    private final String url;

    static {
        CalraRel.classLoaded("el");
    }
    
    /**
     * Instantiates a new open url exit action.
     */
    OpenUrlExitAction(final PlatformLinkAction pla, final String url) {
        
        this.url = url;
    }
    
    public final void execute() {
        try {
            // notifyDestroyed sits inside the try, so if platformRequest throws, the MIDlet keeps
            // running and only the error is printed.
            GameMidlet.instance.platformRequest(this.url);
            GameMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("el");
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {
    }
}
