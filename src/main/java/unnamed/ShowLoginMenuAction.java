/*
 * Builds the login screen's option menu and opens it through GameCanvas.loadingScreen with the
 * first entry selected.
 */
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

   public final void execute() {
      LoginScreen screen = this.loginScreen;
      MenuItem registerCommand = new MenuItem("Đăng ký", new ShowRegisterAction(screen));
      MenuItem forgotPasswordCommand = new MenuItem("Quên mật khẩu", new CreateAccountAction(screen));
      MenuItem faqCommand = new MenuItem("Câu hỏi thường gặp", new FaqLinkAction(screen));
      MenuItem supportCommand = new MenuItem("Hỗ trợ", new ConnectAction4(screen));
      Vector items = new Vector();
      // The login entry comes first only when the screen's selected field is 2, which gives six
      // entries instead of five. Register, password recovery, FAQ, support and exit always follow
      // in that order.
      if(screen.selected == 2) {
         items.addElement(screen.loginCommand);
      }

      items.addElement(registerCommand);
      items.addElement(forgotPasswordCommand);
      items.addElement(faqCommand);
      items.addElement(supportCommand);
      items.addElement(new MenuItem("Thoát", new QuitPromptAction(screen)));
      // Index 0 points at login when it is present, otherwise at register.
      GameCanvas.loadingScreen.open(items, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ap");
   }

   public static void staticSuperCleaningRoutine() {}

}
