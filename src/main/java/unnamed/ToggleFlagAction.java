/*
 * Flips the login screen's rememberMe flag each time it runs. The flag lives on the LoginScreen
 * given at construction, so every toggle acts on that one screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleFlagAction implements Action {

   private LoginScreen loginScreen;

   static {
      CalraRel.classLoaded("aq");
   }

   ToggleFlagAction(LoginScreen loginScreen) {
      this.loginScreen = loginScreen;
   }

   public final void execute() {
      if(this.loginScreen.rememberMe) {
         this.loginScreen.rememberMe = false;
      } else {
         this.loginScreen.rememberMe = true;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("aq");
   }

   public static void staticSuperCleaningRoutine() {}

}
