package unnamed;

import calrarel.CalraRel;

final class TableNumberInput implements Action2
{
    private AccountInfo account;

    static {
        CalraRel.classLoaded("rm");
    }
    
    TableNumberInput(final AccountInfo account) {
        this.account = account;
    }
    
    @Override
    public void run() {
        try {
            // Non-numeric input leaves slot unchanged and silently skips the password prompt.
            this.account.slot = Integer.parseInt(GameScreen2.inputPanel.textField.getText());
        }
        catch (Exception ex) {
            return;
        }
        this.account.askPassword();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine() {}
}
