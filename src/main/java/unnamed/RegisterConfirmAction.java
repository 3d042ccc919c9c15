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
    String username = GameScreen2.dialogPanel.panel.getText();
    if (username.equals(""))
      return;
    LoginScreen2 screen = owner.screen;
    GameScreen2.showYesNo("Có phải bạn đang dùng số điện thoại đăng ký tài khoản không?",
        new ConnectAndSendAction(screen, username), new PasswordHintAction(screen));
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qm");
  }

  public static void staticSuperCleaningRoutine() {}
}
