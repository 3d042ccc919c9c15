/*
 * An Action that, when run, clears the text scroll of the ShopScreen it was built with and then
 * calls onEnter on the canvas's shared mainMenu object.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetTask implements Action {

    private ShopScreen shop;

    static {
        CalraRel.classLoaded("w");
    }

    ResetTask(ShopScreen shop) {
        this.shop = shop;
    }

    /**
     * Resets the shop's text scroll, then returns to the lobby.
     */
    public final void execute() {
        ShopScreen.resetTextScrollOf(shop);
        GameCanvas.mainMenu.onEnter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {}
}
