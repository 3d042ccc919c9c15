package unnamed;

/** The login screen's "Đăng nhập": logs in with the typed account and password. */
final class SubmitLoginAction implements Action2 {
   private LoginScreen2 loginScreen;

   SubmitLoginAction(LoginScreen2 loginScreen) {
      this.loginScreen = loginScreen;
   }

   public final void execute() {
      this.loginScreen.submitLogin();
   }
}
