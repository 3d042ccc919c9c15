/*
 * Renames the entry list panel's current selection to the text typed in the dialog box, then
 * closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class SaveNameAction implements Action {
    final ConfirmSaveAction owner;

    static {
        CalraRel.classLoaded("gn");
    }

    SaveNameAction(ConfirmSaveAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // The selection is reached through the owner chain ConfirmSaveAction, ConfirmChoiceAction,
        // EntryListPanel; the text is not checked for blank input here.
        Storage.getInstance().renameEntry(ConfirmChoiceAction.getOwner(ConfirmSaveAction.getOwner(this.owner)).selection, MainScreen.dialogBox.getText());
        MainScreen.dismissDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
