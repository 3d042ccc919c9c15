package unnamed;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class MainMidlet extends FakeMIDlet {
  public static String version;
  public static int port;
  public static GameScreen2 mainCanvas;
  public static MainMidlet instance;
  public static Player session;

  static {
    CalraRel.classLoaded("po");
    version = "203.0.113.10";
    port = 19123;
  }

  public MainMidlet() {
    instance = this;
    mainCanvas = new GameScreen2();
    mainCanvas.init();
    String saved;
    // a saved "host:port" overrides the defaults
    if ((saved = Reconnector.readSavedServerIp()) != null) {
      try {
        int separator = saved.indexOf(":");
        String host = saved.substring(0, separator);
        String portText = saved.substring(separator + 1);
        version = host;
        port = Integer.parseInt(portText);
      } catch (Exception e){
      }
    }

    SocketLink.getInstance().setListener(ConnectListener.getInstance());
    GameScreen2.splashScreen = new SplashScreen();
  }

  protected void destroyApp(boolean unconditional) {
  }

  protected void pauseApp() {
  }

  protected void startApp() {
    FakeDisplay.getDisplay(this).setCurrent(Host.instance);
  }

  public static void runInBackground(final String text, final String address, final Action2 onSuccess, final Action2 onFailure) {
    new Thread(new SmsSendTask(address, text, onSuccess, onFailure)).start();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("po");
    version = "203.0.113.10";
    port = 19123;
  }

  public static void staticSuperCleaningRoutine() {
    version = null;
    port = 0;
    mainCanvas = null;
    instance = null;
    session = null;
  }
}
