/*
 * Fills the menu panel with a fixed set of five items and sets its area height from the screen
 * height, the bar height and a number of item rows that depends on the current page.
 */
package unnamed;

import calrarel.CalraRel;

class LayoutFooterAction implements Action {
    final MenuPanel owner;

    static {
        CalraRel.classLoaded("gb");
    }

    LayoutFooterAction(MenuPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.clearItems();
        this.owner.addItem(Settings.firstMenuItem());
        this.owner.addItem(Settings.secondMenuItem());
        this.owner.addItem(Commands.thirdMenuItem);
        this.owner.addItem(Commands.fourthMenuItem);
        this.owner.addItem(Spacer.menuItem);
        // Height is screenHeight - barHeight - itemHeight * k, with k = 2 when compact or when no
        // page is set (null or the text "null"), 3 on the bookmark page and 4 on any other page;
        // for example 320 - 40 - 30 * 4 = 160.
        if (MenuPanel.isCompact(this.owner)) {
            this.owner.setArea(13, MainScreen.screenHeight - Theme.barHeight - (this.owner.itemHeight * 2));
        } else if (Settings.currentPage == null || Settings.currentPage.equals("null")) {
            this.owner.setArea(13, MainScreen.screenHeight - Theme.barHeight - (this.owner.itemHeight * 2));
        } else if (!Settings.currentPage.equals("bookmark")) {
            this.owner.setArea(13, MainScreen.screenHeight - Theme.barHeight - (this.owner.itemHeight * 4));
        } else {
            this.owner.setArea(13, MainScreen.screenHeight - Theme.barHeight - (this.owner.itemHeight * 3));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
