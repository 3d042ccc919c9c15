/*
 * Action that resets the given shop screen's view through ShopScreen2.resetView and then enters
 * the main menu, always in that order on each execute.
 */
package unnamed;

import calrarel.CalraRel;

final class BackAction2 implements Action2 {
    private ShopScreen2 screen;

    static {
        CalraRel.classLoaded("tj");
    }

    BackAction2(ShopScreen2 screen2) {
        this.screen = screen2;
    }

    public final void execute() {
        ShopScreen2.resetView(this.screen);
        Dialogs.mainMenu.onEnter();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
