/*
 * Fills the menu panel with its first three options, plus a fourth only when bookmarks exist, then
 * sets its area height.
 */
package unnamed;

import calrarel.CalraRel;

class LayoutItemsAction implements Action {
    final MenuPanel owner;

    static {
        CalraRel.classLoaded("ga");
    }

    LayoutItemsAction(MenuPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.clearItems();
        this.owner.addItem(MenuPanel.firstOption(this.owner));
        this.owner.addItem(MenuPanel.secondOption(this.owner));
        this.owner.addItem(MenuPanel.thirdOption(this.owner));
        if (ConfigStore.getInstance().hasBookmarks()) {
            this.owner.addItem(MenuPanel.extraOption(this.owner));
        }
        // The height always subtracts three item rows, even when the bookmark option makes four
        // items; for example 320 - 40 - 3 * 30 = 190.
        this.owner.setArea(13, MainScreen.screenHeight - Theme.barHeight - (this.owner.itemHeight * 3));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ga");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
