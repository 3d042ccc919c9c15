package unnamed;

import calrarel.CalraRel;

final class ShowRegisterAction implements Action {

   private LoginScreen loginScreen;

   static {
      CalraRel.classLoaded("ao");
   }

   ShowRegisterAction(LoginScreen loginScreen) {
      this.loginScreen = loginScreen;
   }

   public final void invoke() {
      // This reuses the shared textDialog. RegisterAction reads its text back on confirm, and
      // CancelAction clears the screen.
      Dialogs.textDialog.setup("Tên tài khoản đăng ký:", new RegisterAction(this), new CancelAction(this), 3);
      Dialogs.activeDialog = Dialogs.textDialog;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ao");
   }

   public static void staticSuperCleaningRoutine() {}

}
