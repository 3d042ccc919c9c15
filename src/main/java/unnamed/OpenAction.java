/*
 * Shows the chat panel's current entry on the main screen by passing its id to
 * MainScreen.showEntry.
 */
package unnamed;

import calrarel.CalraRel;

class OpenAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("gj");
    }

    OpenAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.showEntry(this.owner.entry.getId());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
