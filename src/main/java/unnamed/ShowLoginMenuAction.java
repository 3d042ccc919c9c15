package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShowLoginMenuAction implements Action {

   private LoginScreen loginScreen;

   static {
      CalraRel.classLoaded("ap");
   }

   ShowLoginMenuAction(LoginScreen loginScreen) {
      this.loginScreen = loginScreen;
   }

   /**
    * The menu is rebuilt on every call. The existing login command comes first only when selected
    * is 2. The rest always follow in fixed order, with exit last.
    */
   public final void invoke() {
      LoginScreen screen = this.loginScreen;
      Command2 registerCommand = new Command2("Đăng ký", new ShowRegisterAction(screen));
      Command2 forgotPasswordCommand = new Command2("Quên mật khẩu", new CreateAccountAction(screen));
      Command2 faqCommand = new Command2("Câu hỏi thường gặp", new FaqLinkAction(screen));
      Command2 supportCommand = new Command2("Hỗ trợ", new SupportAction(screen));
      Vector items = new Vector();
      if(screen.selected == 2) {
         items.addElement(screen.loginCommand);
      }

      items.addElement(registerCommand);
      items.addElement(forgotPasswordCommand);
      items.addElement(faqCommand);
      items.addElement(supportCommand);
      items.addElement(new Command2("Thoát", new ExitPromptAction(screen)));
      Dialogs.loadingScreen.showMenu(items, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ap");
   }

   public static void staticSuperCleaningRoutine() {}

}
