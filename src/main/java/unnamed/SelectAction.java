/*
 * Hands the chat panel's current entry to the main screen's entry handler, which opens it.
 */
package unnamed;

import calrarel.CalraRel;

class SelectAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("ge");
    }

    SelectAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.entryHandler.open(this.owner.entry);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ge");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
