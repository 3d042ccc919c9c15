/*
 * Opens the shared message dialog as a prompt for a character name, wires SetNameAction as confirm
 * and HideDialogAction as cancel, and makes that dialog the modal.
 */
package unnamed;

import calrarel.CalraRel;

final class ChooseCharacterAction implements Action {

    static {
        CalraRel.classLoaded("fz");
    }

    /**
     * Read by SetNameAction, which passes the typed name on to this screen's confirmInvite.
     */
    final GuildScreen owner;

    ChooseCharacterAction(GuildScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameCanvas.messageDialog.setup("Tên nhân vật: ", new SetNameAction(this), new HideDialogAction(this), 3);
        MessageDialog dialog;
        GameCanvas.modal = dialog = GameCanvas.messageDialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fz");
    }

    public static void staticSuperCleaningRoutine() {}

}
