package unnamed;

/**
 * "Nạp" when the player has too little money for a table: closes the question and opens the shop,
 * whose first tab holds the top-up offers. As from the main menu, the shop lists are asked for on
 * the first visit only, and the shop shows itself once they have arrived.
 */
final class TopUpAction implements Action2 {

    TopUpAction(TableListScreen screen) {
    }

    public final void execute() {
        Dialogs.closeDialog();
        if (ShopScreen2.pendingIndex == -1) {
            PacketSender5.getInstance().sendOp44();
            PacketSender5.getInstance().requestOp39();
            PacketSender5.getInstance().sendOp75();
            ShopScreen2.pendingIndex = 0;
            return;
        }
        ShopScreen2.getInstance().onEnter();
    }
}
