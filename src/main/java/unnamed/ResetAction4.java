package unnamed;

/**
 * "Nạp" when the player has too little money for a table: closes the question and opens the shop,
 * whose first tab holds the top-up offers, as the lobby does.
 */
final class ResetAction4 implements Action {

    ResetAction4(RoomScreen screen) {
    }

    public final void execute() {
        GameCanvas.clearCurrentScreen();
        LobbyScreen.openShop();
    }
}
