/*
 * Sends the ChatPanel's typed text through its listener, then empties the input and hides the
 * panel. With no listener nothing happens and the text stays.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageAction implements Action {

    static {
        CalraRel.classLoaded("fs");
    }

    public final void execute() {
        if(this.owner.listener != null) {
            this.owner.listener.sendChat(this.owner.menu.getText());
            // Cleared only after sendChat has read the text.
            this.owner.menu.setText("");
            this.owner.visible = false;
        }

    }

    private ChatPanel owner;

    SendMessageAction(ChatPanel owner) {
        this.owner = owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fs");
    }

    public static void staticSuperCleaningRoutine() {}
}
