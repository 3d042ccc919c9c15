package unnamed;

/**
 * "Nạp" when the player has too little money for a table: closes the question and opens the shop,
 * whose first tab holds the top-up offers. As from the lobby, the shop lists are asked for on the
 * first visit only, and the shop shows itself once they have arrived.
 */
final class ResetAction4 implements Action {

    ResetAction4(RoomScreen screen) {
    }

    public final void execute() {
        GameCanvas.clearCurrentScreen();
        if (ShopScreen.pendingIndex == -1) {
            Session.getInstance().requestNext();
            Session.getInstance().requestClose();
            Session.getInstance().requestCommand75();
            ShopScreen.pendingIndex = 0;
            GameCanvas.showWaitDialog();
            return;
        }
        ShopScreen.getInstance().onEnter();
    }
}
