package unnamed;

import calrarel.CalraRel;

final class AmountSubmitAction
implements Action {
    private final Player friend;

    static {
        CalraRel.classLoaded("cm");
    }

    AmountSubmitAction(GuildScreen guildScreen, Player player) {
        this.friend = player;
    }

    /**
     * Reads the amount from the shared input dialog. Empty or non-numeric text, or a zero or
     * negative amount, returns with the dialog still open.
     */
    @Override
    public final void execute() {
        int n;
        try {
            n = Integer.parseInt(GameCanvas.messageDialog.textPanel.getText());
        } catch (NumberFormatException e) {
            return;
        }
        if (n <= 0) {
            return;
        }
        GameCanvas.clearCurrentScreen();
        // The dialog is closed first, so an amount above the player's money shows the warning in
        // its place.
        if (n > GameMidlet.player.group) {
            GameCanvas.showOkDialog("B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n.");
            return;
        }
        Session.getInstance().sendTextInt(this.friend.name, n);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
