/*
 * Confirm action for a CardTableScreen. It resets the turn with -1, clears mustPlayThree, sends a
 * command for the current room and table, and then closes the current screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction implements Action {

    private CardTableScreen owner;

    ConfirmAction(CardTableScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        CardTableScreen.resetTurn(this.owner, -1);
        this.owner.mustPlayThree = false;
        PacketSender.instance.sendCommand(GameScreen.roomId,
                GameScreen.tableId);
        GameCanvas.clearCurrentScreen();
    }

    static {
        CalraRel.classLoaded("he");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("he");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
