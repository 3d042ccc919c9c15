/*
 * Reads a table number from Dialogs.panel.panel into the TableListScreen's slot, then asks that
 * screen for the password.
 */
package unnamed;

import calrarel.CalraRel;

final class TableNumberInput implements Action2
{
    private TableListScreen account;

    static {
        CalraRel.classLoaded("rm");
    }
    
    TableNumberInput(final TableListScreen account) {
        this.account = account;
    }
    
    @Override
    public void execute() {
        try {
            // Text that is not an integer makes parseInt throw; the action then returns without
            // changing slot or asking for a password.
            this.account.slot = Integer.parseInt(Dialogs.panel.panel.getText());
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
