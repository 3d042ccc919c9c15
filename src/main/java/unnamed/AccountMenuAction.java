package unnamed;

import java.util.Vector;

/**
 * The login screen's "Menu": rebuilt on every call. The login command comes first only while the
 * login button has the focus (focusIndex 2); the rest always follow in this order, exit last.
 */
final class AccountMenuAction implements Action2 {
    private LoginScreen2 screen;

    AccountMenuAction(LoginScreen2 screen) {
        this.screen = screen;
    }

    public final void execute() {
        LoginScreen2 screen = this.screen;
        Vector items = new Vector();
        if (screen.focusIndex == 2) {
            items.addElement(screen.loginCommand);
        }
        items.addElement(new MenuItem2("Quên mật khẩu", new AccountAction(screen)));
        items.addElement(new MenuItem2("Câu hỏi thường gặp", new OpenFaqAction(screen)));
        items.addElement(new MenuItem2("Đăng ký", new ConnectAndSendNullAction(screen)));
        items.addElement(new MenuItem2("Thoát", new ExitConfirmAction(screen)));
        Dialogs.optionMenu.open(items, 0);
    }
}
