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

   public final void invoke() {
      String name;
      // Only names of 5 or more characters reach the terms confirmation.
      if((name = Dialogs.textDialog.textPanel.getText()).length() < 5) {
         Dialogs.showOkDialog("Tên tài khoản phải nhiều hơn 5 ký tự");
      } else {
         // There are three choices: view the terms, agree through ConnectAction carrying the name,
         // or decline. The dialog then becomes the active one.
         Dialogs.confirmDialog.show(new StringBuffer("Để đăng ký với tên ")
                 .append(name)
                 .append(", bạn phải đồng ý với điều khoản của trò chơi.")
                 .toString(), new Command2("Xem", new OpenTermsAction(this)), new Command2("Đồng ý", new ConnectAction(this, name)), new Command2("Không", new DeclineAction(this))
         );
         Dialogs.activeDialog = Dialogs.confirmDialog;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("an");
   }

   public static void staticSuperCleaningRoutine() {}

}
