/*
 * Reads the text typed into the panel and, if it is not empty, asks whether the registered phone
 * is in use. Yes sends the name through ConnectAndSendAction; no shows PasswordHintAction.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterConfirmAction implements Action2 {
  private AccountAction owner;

  static {
    CalraRel.classLoaded("qm");
  }

  RegisterConfirmAction(AccountAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    String username = Dialogs.panel.panel.getText();
    // Empty input does nothing, leaving the panel open.
    if (username.equals(""))
      return;
    LoginScreen2 screen = owner.screen;
    Dialogs.showChoice("Có phải bạn đang dùng số điện thoại đăng ký tài khoản không?",
        new ConnectAndSendAction(screen, username), new PasswordHintAction(screen));
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qm");
  }

  public static void staticSuperCleaningRoutine() {}
}
