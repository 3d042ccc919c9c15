/*
 * Reuses the shared message dialog to prompt for a new account name, with RegisterAction on OK and
 * CancelAction on close, then makes the dialog modal.
 */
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

   public final void execute() {
      GameCanvas.messageDialog.setup("Tên tài khoản đăng ký:", new RegisterAction(this), new CancelAction(this), 3);
      GameCanvas.modal = GameCanvas.messageDialog;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ao");
   }

   public static void staticSuperCleaningRoutine() {}

}
