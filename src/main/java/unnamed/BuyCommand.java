/*
 * Buys the given shop item, or refuses with an OK dialog when the player's group value is below
 * the item's coins.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyCommand implements Action {
    private final PlayerBalance item;

    static {
        CalraRel.classLoaded("ig");
    }

    BuyCommand(final BuyGoldConfirmAction confirm, final PlayerBalance item) {
        this.item = item;
    }

    final public void execute() {
        if(GameMidlet.player.group < this.item.coins) {
            GameCanvas.showOkDialog("Bạn không đủ tiền");
            return;
        }
        // ShopScreen.tab picks the message that carries the item's stats index and a 1; for any
        // tab other than 1 or 2 nothing is sent, yet the wait dialog is still shown.
        if(ShopScreen.tab == 1) {
            Session.getInstance().sendShortByte((int)this.item.stats.index, 1);
        }
        else if(ShopScreen.tab == 2) {
            Session.getInstance().sendShortAndByte(this.item.stats.index, 1);
        }
        GameCanvas.showWaitDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ig");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
