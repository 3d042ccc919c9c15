package unnamed;

/** The login screen's "Nhớ"/"Bỏ": flips whether the account and password are remembered. */
final class ToggleFlagAction2 implements Action2 {
   private LoginScreen2 loginScreen;

   ToggleFlagAction2(LoginScreen2 loginScreen) {
      this.loginScreen = loginScreen;
   }

   public final void execute() {
      if (this.loginScreen.rememberMe) {
         this.loginScreen.rememberMe = false;
      } else {
         this.loginScreen.rememberMe = true;
      }
   }
}
