/*
 * MIDlet entry point that holds the app-wide statics: the server host and port, the GameCanvas
 * manager, the running MIDlet and the player. Construction starts the canvas thread, applies any
 * saved server address, sets PacketDispatcher as the socket listener and puts up the splash
 * screen. startApp then shows DisplayHolder.screen. staticSuperCleaningRoutine nulls or zeroes
 * those statics, and staticClinitSuperClone sets the default address again.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;

public class GameMidlet extends MIDlet {

   public static String serverHost;

   public static int serverPort;

   public static GameCanvas manager;

   public static GameMidlet instance;

   public static Player player;

   static {
      CalraRel.classLoaded("GameMidlet");
      serverHost = "203.0.113.10";
      serverPort = 19123;
   }

   public GameMidlet() {
      instance = this;
      manager = new GameCanvas();
      manager.startThread();
      String savedIp = null;
      // a saved "host:port" overrides the default server
      if((savedIp = GameNetworkHandler.getSavedIp()) != null) {
         // For "host:1234" the text splits at the first colon into the host and port 1234. With no
         // colon, substring(0, -1) throws and the defaults stay.
         try {
            int colonIndex = savedIp.indexOf(":");
            String host = savedIp.substring(0, colonIndex);
            String portStr = savedIp.substring(colonIndex + 1);
            serverHost = host;
            serverPort = Integer.parseInt(portStr);
         } catch(Exception e) {}
      }

      SocketClient.getInstance().setListener(PacketDispatcher.getInstance());
      GameCanvas.currentScreen = new SplashCanvas();
   }

   protected void destroyApp(boolean unconditional) {}

   protected void pauseApp() {}

   protected void startApp() {
      Display.getDisplay(this).setCurrent(DisplayHolder.screen);
   }

   public static void startTask(String smsBody, String recipient, Action successAction, Action failureAction) {
      Thread sender = new Thread(new SmsSender(recipient, smsBody, successAction, failureAction));
      sender.start();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("GameMidlet");
      serverHost = "203.0.113.10";
      serverPort = 19123;
   }

   public static void staticSuperCleaningRoutine() {
      serverHost = null;
      serverPort = 0;
      manager = null;
      instance = null;
      player = null;
   }
}
