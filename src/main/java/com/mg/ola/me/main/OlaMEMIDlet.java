/*
 * Sets up the app and shows its first screen. The constructor records the distributor name, checks
 * whether the optional file API is present, creates a session id, prepares storage and runs the
 * bootstrap step. The first startApp then shows MainScreen. showMainScreen is a static step that
 * loads the configuration, initialises the controller and text helpers, and starts the controller
 * either automatically or normally before showing the controller's screen. The static display and
 * instance fields are shared: other classes use them to switch screens and to make platform
 * requests.
 */
package com.mg.ola.me.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

import unnamed.Bootstrap;
import unnamed.AppController;
import unnamed.ConfigStore;
import unnamed.MainScreen;
import unnamed.Session;
import unnamed.Settings;
import unnamed.Storage;
import unnamed.TextUtil;

public class OlaMEMIDlet extends MIDlet
{
    public static Display display;
    public static OlaMEMIDlet instance;
    private boolean started = false;
    public static String sessionId;

    static {
        CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
    }

    public OlaMEMIDlet()
    {
        try {
            // A missing or empty application property falls back to a fixed default name.
            String str = getAppProperty("Distributor-Name");
            if (str == null || str.length() == 0) {
               str = "examplevendor";
            }
            Settings.distributorName = str;

            try {
               // Class.forName throws when the FileConnection API is absent, so the empty catch
               // leaves the flag unchanged on such devices.
               if(Class.forName("javax.microedition.io.file.FileConnection") != null) {
                  Settings.fileApiAvailable = true;
               }
            } catch (Throwable t) {}

            started = false;
            sessionId  = Session.createId();
            Settings.startState = 0;

            Storage.getInstance();
            Bootstrap.run();

            // The display is taken last, so an exception in any earlier step is swallowed and
            // leaves display unset.
            display = Display.getDisplay(this);
        } catch (Throwable t) {}
    }

    protected void destroyApp(boolean unconditional)
    {

    }

    protected void pauseApp()
    {

    }

    protected void startApp()
    {
        try {
            // startApp runs again after every resume from pause, so this flag keeps a second
            // MainScreen from being built, and instance is set only once.
            if (!started) {
                display.setCurrent(new MainScreen());
                instance = this;
                started = true;
            }
        } catch (Throwable t) {}
    }

    public static void showMainScreen()
    {
        try {
            ConfigStore.getInstance();
            AppController.initialize();
            TextUtil.init();

            // ConfigStore.getInstance is called before values is read; slot 20 equal to "1"
            // selects autoStart(true), and any other value uses the normal start().
            if(ConfigStore.values[20].equals("1")) {
                AppController.autoStart(true);
            } else {
                AppController.start();
            }

            display.setCurrent(AppController.getScreen());
        } catch (Throwable t) {}
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
    }

    /**
     * Clears the shared static references, so a later instance starts with no display, instance or
     * session id.
     */
    public static void staticSuperCleaningRoutine()
    {
        display = null;
        instance = null;
        sessionId = null;
    }
}
