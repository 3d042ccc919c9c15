/*
 * Application entry point. The constructor records the instance, starts the Dialogs canvas,
 * applies any saved server override, wires the packet handler to the connection and sets the
 * splash screen as the current screen. startApp then shows DisplayHolder.instance. version holds
 * the server host, and port holds its port.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

public class MainMidlet extends MIDlet {
  public static String version;
  public static int port;
  public static Dialogs mainCanvas;
  public static MainMidlet instance;
  public static PlayerInfo2 session;

  static {
    CalraRel.classLoaded("po");
    version = "203.0.113.10";
    port = 19123;
  }

  public MainMidlet() {
    instance = this;
    mainCanvas = new Dialogs();
    mainCanvas.start();
    String saved;
    // a saved "host:port" overrides the defaults
    if ((saved = GameNetworkHandler2.readSavedServerIp()) != null) {
      // A saved value with no colon makes substring throw, and a non-numeric port makes parseInt
      // throw. Both are swallowed. In the second case the host has already been replaced while the
      // port stays at its default.
      try {
        int separator = saved.indexOf(":");
        String host = saved.substring(0, separator);
        String portText = saved.substring(separator + 1);
        version = host;
        port = Integer.parseInt(portText);
      } catch (Exception e){
      }
    }

    ServerConnection.getInstance().setListener(PacketHandler3.getInstance());
    Dialogs.currentScreen = new SplashScreen();
  }

  protected void destroyApp(boolean unconditional) {
  }

  protected void pauseApp() {
  }

  protected void startApp() {
    Display.getDisplay(this).setCurrent(DisplayHolder.instance);
  }

  public static void runInBackground(final String text, final String address, final Action2 onSuccess, final Action2 onFailure) {
    // Each call starts a new thread that runs an SmsSendTask with the given success and failure
    // actions.
    new Thread(new SmsSendTask(address, text, onSuccess, onFailure)).start();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("po");
    version = "203.0.113.10";
    port = 19123;
  }

  public static void staticSuperCleaningRoutine() {
    // Resets all static state, including the host and port set by the static block.
    version = null;
    port = 0;
    mainCanvas = null;
    instance = null;
    session = null;
  }
}
