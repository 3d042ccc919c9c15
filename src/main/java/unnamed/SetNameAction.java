/*
 * Confirm action for the character-name prompt: passes the dialog's text to confirmInvite on the
 * GuildScreen reached through the owning ChooseCharacterAction.
 */
package unnamed;

import calrarel.CalraRel;

final class SetNameAction implements Action {

    static {
        CalraRel.classLoaded("gb");
    }

    private ChooseCharacterAction owner;

    SetNameAction(ChooseCharacterAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        ChooseCharacterAction action;
        (action = this.owner).owner.confirmInvite(GameCanvas.messageDialog.textPanel.getText());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gb");
    }

    public static void staticSuperCleaningRoutine() {}

}
