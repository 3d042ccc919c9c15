/*
 * Clears the current screen, then sends a boolean true for the current room and table through
 * ActionPacketSender; the RoomUpdater argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class StartGameAction2 implements Action {

    static {
        CalraRel.classLoaded("g");
    }

    StartGameAction2(RoomUpdater updater) {}

    public final void execute() {
        GameCanvas.clearCurrentScreen();
        ActionPacketSender.instance.sendBoolean(GameScreen.roomId, GameScreen.tableId, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("g");
    }

    public static void staticSuperCleaningRoutine() {}
}
