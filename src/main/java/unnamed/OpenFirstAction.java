/*
 * Opens the first configured entry over the main screen's displayable; Settings.entries must hold
 * at least one entry, or the indexing throws.
 */
package unnamed;

import calrarel.CalraRel;

class OpenFirstAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("gh");
    }

    OpenFirstAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.openEntry(Settings.entries[0], MainScreen.getDisplayable(), true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
