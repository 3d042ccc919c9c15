/*
 * Reads a bet typed in the message dialog, checks it against player.group and sends it for the
 * current room and table.
 */
package unnamed;

import calrarel.CalraRel;

final class SetBetAction implements Action {

    static {
        CalraRel.classLoaded("gg");
    }

    SetBetAction(GameScreen screen) {}

    public final void execute() {
        try {
            int amount;
            // A negative amount returns with the dialog still open. Text that is not a number
            // throws NumberFormatException, which the catch below swallows, also leaving the
            // dialog open.
            if((amount = Integer.parseInt(GameCanvas.messageDialog.textPanel.getText())) < 0) {
                return;
            }

            GameCanvas.clearCurrentScreen();
            // Too large: the dialog is already closed, a modal OK message quoting groupLabel takes
            // its place, and nothing is sent.
            if(amount > GameMidlet.player.group) {
                StringBuffer message = new StringBuffer("Bạn chỉ có ");
                message.append(GameMidlet.player.groupLabel);
                message.append(". Bạn chỉ có thể đặt tối đa được bao nhiêu đây.");
                GameCanvas.showOkDialogModal(message.toString(), true);
                return;
            }

            Session.getInstance().sendIntCommandAlt(GameScreen.roomId, GameScreen.tableId, amount);
            return;
        } catch (Exception e) {
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gg");
    }

    public static void staticSuperCleaningRoutine() {}

}
