/*
 * Shows the wait message, then asks storage to fetch the chat panel's current entry by its id;
 * this action does not remove the message itself.
 */
package unnamed;

import calrarel.CalraRel;

class ExportAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("gc");
    }

    ExportAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.showWaitMessage(Strings.getInstance().waitMessage);
        Storage.getInstance().fetchEntry(this.owner.entry.getId());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
