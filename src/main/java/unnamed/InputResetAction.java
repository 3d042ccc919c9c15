/*
 * Action on a ChatPanel that fires the panel's menu, then hides the panel if the menu's text is
 * empty.
 */
package unnamed;

import calrarel.CalraRel;

final class InputResetAction implements Action {

    static {
        CalraRel.classLoaded("fq");
    }

    private ChatPanel owner;

    InputResetAction(ChatPanel owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.menu.fire();
        // Checked after fire, so the test sees the text as fire left it.
        if(this.owner.menu.getText().equals("")) {
            this.owner.visible = false;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fq");
    }

    public static void staticSuperCleaningRoutine() {}

}
