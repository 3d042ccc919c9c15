package unnamed;

/**
 * "Không" to the opponent's draw offer: answers 24 with false and closes the dialog.
 */
final class DeclineDrawAction implements Action2 {

    DeclineDrawAction(RoomUpdater2 updater) {
    }

    public final void execute() {
        ActionSender.instance.sendFlag(TableScreen.playerCountLimit, TableScreen.betAmount, false);
        Dialogs.closeDialog();
    }
}
