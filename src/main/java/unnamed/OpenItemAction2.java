/*
 * Opens one configured entry, chosen by the index that BuildItemsAction fixed when it created this
 * item.
 */
package unnamed;

import calrarel.CalraRel;

class OpenItemAction2 implements Action {
    final BuildItemsAction owner;
    private final int index;

    static {
        CalraRel.classLoaded("gf");
    }

    OpenItemAction2(BuildItemsAction owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void execute() {
        // The index is looked up in Settings.entries when the action runs, so the array must still
        // hold at least index + 1 entries.
        MainScreen.openEntry(Settings.entries[this.index], MainScreen.getDisplayable(), true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
