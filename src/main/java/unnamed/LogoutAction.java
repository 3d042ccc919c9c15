/*
 * Logs out and quits: it closes the socket, drops the player, resets the main menu and screen,
 * then ends the MIDlet.
 */
package unnamed;

import calrarel.CalraRel;

final class LogoutAction implements Action {

   static {
      CalraRel.classLoaded("az");
   }

   /**
    * The LobbyScreen argument is not stored.
    */
   LogoutAction(LobbyScreen presenter) {}

   public final void execute() {
      SocketClient.getInstance().close2();
      GameMidlet.player = null;
      GameCanvas.mainMenu.reset();
      GameCanvas.clearCurrentScreen();
      GameMidlet.instance.notifyDestroyed();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("az");
   }

   public static void staticSuperCleaningRoutine() {}

}
