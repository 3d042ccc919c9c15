/*
 * Resets the main screen's view and then the storage singleton, in that order, when chosen from
 * the entry list panel.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction2 implements Action {
    final EntryListPanel owner;

    static {
        CalraRel.classLoaded("gi");
    }

    ResetAction2(EntryListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.resetView();
        Storage.getInstance().reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
