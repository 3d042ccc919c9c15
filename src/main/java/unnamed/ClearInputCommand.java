/*
 * Clears the text of the chat panel's menu field and then hides the panel.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearInputCommand implements Action {
    private ChatPanel popup;

    static {
        CalraRel.classLoaded("ih");
    }

    ClearInputCommand(final ChatPanel popupUI) {
        this.popup = popupUI;
    }

    final public void execute() {
        this.popup.menu.setText("");
        this.popup.visible = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ih");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
