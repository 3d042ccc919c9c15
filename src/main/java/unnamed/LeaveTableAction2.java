/*
 * Leaves the current table: it resets the GameScreen's flags, commands and queues, shows a
 * "leaving table" dialog, enters the room screen, then sends two messages for the room.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveTableAction2 implements Action {

    static {
        CalraRel.classLoaded("ge");
    }

    private GameScreen owner;

    LeaveTableAction2(GameScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.leaving = false;
        this.owner.started = false;
        this.owner.playing = false;
        this.owner.clearCommands();
        this.owner.clearQueues();
        GameCanvas.showCancelDialog("Đang rời bàn");
        RoomScreen.getInstance().onEnter();
        // Room and table ids are static on GameScreen, so they must still name the table being
        // left when these are sent.
        Session.getInstance().sendByteCommand(GameScreen.roomId, GameScreen.tableId);
        Session.getInstance().sendByte(GameScreen.roomId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ge");
    }

    public static void staticSuperCleaningRoutine() {}

}
