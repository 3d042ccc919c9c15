package unnamed;

import calrarel.CalraRel;

final class LogoutAction implements Action {

   static {
      CalraRel.classLoaded("az");
   }

   LogoutAction(Presenter presenter) {}

   public final void invoke() {
      // This closes the connection and clears the player before resetting the screens, then ends
      // the MIDlet.
      NetworkManager.getInstance().close2();
      GameMidlet.player = null;
      Dialogs.rootScreen.reset();
      Dialogs.clearCurrentScreen();
      GameMidlet.instance.notifyDestroyed();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("az");
   }

   public static void staticSuperCleaningRoutine() {}

}
