/*
 * Checks the account name typed into the shared message dialog. If the name is long enough, it
 * asks the player to view or accept the terms, and ConnectAction5 takes that name.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterAction implements Action {

   private ShowRegisterAction parent;

   static {
      CalraRel.classLoaded("an");
   }

   RegisterAction(ShowRegisterAction parent) {
      this.parent = parent;
   }

   public final void execute() {
      String name;
      // Names of 4 characters or fewer are rejected; "abcde" passes.
      if((name = GameCanvas.messageDialog.textPanel.getText()).length() < 5) {
         GameCanvas.showOkDialog("Tên tài khoản phải nhiều hơn 5 ký tự");
      } else {
         GameCanvas.okDialog.show(new StringBuffer("Để đăng ký với tên ")
                 .append(name)
                 .append(", bạn phải đồng ý với điều khoản của trò chơi.")
                 .toString(), new MenuItem("Xem", new OpenTermsAction(this)), new MenuItem("Đồng ý", new ConnectAction5(this, name)), new MenuItem("Không", new DeclineAction(this))
         );
         // The terms prompt appears only once it is set as the modal screen.
         GameCanvas.modal = GameCanvas.okDialog;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("an");
   }

   public static void staticSuperCleaningRoutine() {}

}
