/*
 * A MIDlet whose lifecycle is tracked with static flags. The first startApp builds the MainMenu,
 * and a later resume only clears the paused flag. destroyApp shuts down the network sync, stores
 * the menu history under key "h1" and cancels the menu timer.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

public class Browser extends MIDlet {
  private boolean paused;
  private static boolean started = false;
  public static boolean destroyed = false;
  public static Browser instance;
  public static MainMenu menu;
  public static Display display;

static {
    CalraRel.classLoaded("Browser");
}

public static void exit() {
    instance.destroyApp(false);
    instance.notifyDestroyed();
}

public void pauseApp() {
    paused = true;
}

public void startApp() {
    instance = this;
    display = Display.getDisplay(this);
    // A resume after pauseApp only clears the flag; because started is static, a second MainMenu
    // is not built until destroyApp or the cleanup routine resets it.
    if (paused) {
        paused = false;
        return;
    }
    if (started)
        return;
    started = true;
    new MainMenu();
}

public void destroyApp(boolean a) {
    destroyed = true;
    // The shutdown and save steps run only once a menu has been registered in the static field.
    if (menu != null) {
        if (NetworkSync.active) {
            NetworkSync.state = -1;
        }
        NetworkSync.shutdown(true);

        NetworkSync.store("h1", MainMenu.history);
        // The timer is cancelled only while the sync has not been stopped.
        if(!NetworkSync.stopped) {
            menu.timer.cancel();
        }
    }
    started = false;
}

public static void staticClinitSuperClone() {
    CalraRel.classLoaded("Browser");
}

public static void staticSuperCleaningRoutine() {
    started = false;
    destroyed = false;
    instance = null;
    menu = null;
    display = null;
}
}
