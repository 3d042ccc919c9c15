/*
 * Asks the user to confirm before acting on the entry list; the panel's mode picks which action
 * the OK button runs, while Cancel always closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmChoiceAction implements Action {
    final EntryListPanel owner;

    static {
        CalraRel.classLoaded("gk");
    }

    ConfirmChoiceAction(EntryListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Mode 2 leads to ConfirmSaveAction, which goes on to ask for a name; every other mode
        // runs ConfirmDefaultAction.
        if (this.owner.mode == 2) {
            String[] buttons = {Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
            Action[] actions = {new ConfirmSaveAction(this), MainScreen.closeDialogAction};
            MainScreen.showDialog(Strings.getInstance().confirmActionMessage, buttons, actions, 1);
            return;
        }
        String[] buttons2 = {Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        Action[] actions2 = {new ConfirmDefaultAction(this), MainScreen.closeDialogAction};
        MainScreen.showDialog(Strings.getInstance().confirmActionMessage, buttons2, actions2, 1);
    }

    /**
     * Lets the follow-up actions reach the panel; SaveNameAction uses it to read the panel's
     * selection.
     */
    static EntryListPanel getOwner(ConfirmChoiceAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
