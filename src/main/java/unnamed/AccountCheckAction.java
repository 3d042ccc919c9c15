/*
 * Shows the no-account message when the model has no current account. Otherwise it opens a
 * Yes/Cancel dialog: Yes runs an AccountConfirmAction bound to this action, and Cancel runs the
 * shared close action.
 */
package unnamed;

import calrarel.CalraRel;

// Asks for confirmation when an account is set, otherwise shows a message
class AccountCheckAction implements Action {
    static {
        CalraRel.classLoaded("bz");
    }
    final AccountScreen owner;
    AccountCheckAction(AccountScreen owner) {
        this.owner = owner;
    }
    public void execute() {
        if (AppController.model.account.getCurrent() == null) {
            AppController.showMessage(Strings.getInstance().noAccountMessage);
        } else {
            // The label and action arrays are built in the same order, Yes first with the confirm
            // action and Cancel second with the close action.
            String[] labels  = new String[] {
                Strings.getInstance().yesLabel,
                Strings.getInstance().cancelLabel
            };
            Action[] actions  = new Action[] {
                new AccountConfirmAction(this),
                AppController.closeAction
            };
            AppController.showDialog(Strings.getInstance().accountConfirmMessage, labels, actions, 10);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine() {}
}
