/*
 * Opens the item at a fixed index of the array captured at construction, passing the main screen
 * and true to openEntry. The slot is read only when execute runs, so a later change to that array
 * entry is what gets opened.
 */
package unnamed;

import calrarel.CalraRel;

// Opens the chosen item
class OpenItemAction implements Action {
    final EntryListScreen owner;
    private final ActionItem[] items;
    private final int index;
    static {
        CalraRel.classLoaded("ci");
    }
    OpenItemAction(EntryListScreen owner, ActionItem[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }
    public void execute() {
        AppController.openEntry(items[index], AppController.getMainScreen(), true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
    }

    public static void staticSuperCleaningRoutine() {}
}
