/*
 * Rebuilds the entry list panel with one menu item per configured entry, each opening its entry by
 * index, then sets the panel's area.
 */
package unnamed;

import calrarel.CalraRel;

class BuildItemsAction implements Action {
    final EntryListPanel owner;

    static {
        CalraRel.classLoaded("gd");
    }

    BuildItemsAction(EntryListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.clearItems();
        for (int i = 0; i < Settings.entries.length; i++) {
            this.owner.addItem(new MenuItem(Settings.entries[i].getTitle(), new OpenItemAction2(this, i)));
        }
        // Six or fewer entries use the panel's computed list height; more than six pass -1
        // instead.
        if (Settings.entries.length <= 6) {
            this.owner.setArea(13, EntryListPanel.getListHeight(this.owner));
        } else {
            this.owner.setArea(13, -1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
