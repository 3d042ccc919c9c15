/*
 * Shows a confirmation dialog whose OK button runs ListConfirmAction and whose Cancel button
 * closes the dialog; getOwner exposes the spacer this action belongs to.
 */
package unnamed;

import calrarel.CalraRel;

class ShowListAction implements Action {
    final Spacer owner;

    static {
        CalraRel.classLoaded("g");
    }

    ShowListAction(Spacer owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        String[] buttons = {Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        Action[] actions = {new ListConfirmAction(this), MainScreen.closeDialogAction};
        MainScreen.showDialog(Strings.getInstance().confirmMessage, buttons, actions, 1);
    }

    static Spacer getOwner(ShowListAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("g");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
