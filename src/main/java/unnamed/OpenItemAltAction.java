/*
 * Does the same as OpenItemAction but passes false to openEntry. index must lie within the
 * captured array, or execute throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import calrarel.CalraRel;

class OpenItemAltAction implements Action {
    final EntryListScreen owner;
    private final ActionItem[] items;
    private final int index;
    static {
        CalraRel.classLoaded("cj");
    }
    OpenItemAltAction(EntryListScreen owner, ActionItem[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }
    public void execute() {
        AppController.openEntry(items[index], AppController.getMainScreen(), false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cj");
    }

    public static void staticSuperCleaningRoutine() {}
}
