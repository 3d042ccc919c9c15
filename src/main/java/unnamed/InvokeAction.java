/*
 * Runs login on the LoginScreen it was built with, so each action object always acts on that one
 * screen.
 */
package unnamed;

import calrarel.CalraRel;

final class InvokeAction implements Action {

   private LoginScreen loginScreen;

   static {
      CalraRel.classLoaded("ar");
   }

   InvokeAction(LoginScreen loginScreen) {
      this.loginScreen = loginScreen;
   }

   public final void execute() {
      this.loginScreen.login();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ar");
   }

   public static void staticSuperCleaningRoutine() {}

}
