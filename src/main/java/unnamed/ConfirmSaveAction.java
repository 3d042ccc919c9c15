/*
 * Second step of the save flow: closes the confirmation dialog and opens a text dialog with the
 * name prompt, whose OK button runs SaveNameAction and whose Cancel closes it.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmSaveAction implements Action {
    final ConfirmChoiceAction owner;

    static {
        CalraRel.classLoaded("gl");
    }

    ConfirmSaveAction(ConfirmChoiceAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.dismissDialog();
        String[] buttons = {Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        Action[] actions = {new SaveNameAction(this), MainScreen.closeDialogAction};
        // The prompt is the localized name label followed by a colon.
        MainScreen.showDialog(new StringBuffer(String.valueOf(Strings.getInstance().nameLabel)).append(":").toString(), buttons, actions, 4);
    }

    /**
     * Exposes the confirm action so SaveNameAction can walk back through it to the entry list
     * panel.
     */
    static ConfirmChoiceAction getOwner(ConfirmSaveAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
