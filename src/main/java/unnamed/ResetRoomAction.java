package unnamed;

import calrarel.CalraRel;

/**
 * Leaves the current table. It first clears the leaving, playing and busy flags along with all
 * handlers and queues, then shows a leaving notice and slides the table list in. Finally it sends
 * two packets built from TableScreen's static limit and bet.
 */
final class ResetRoomAction implements Action2 {
  private TableScreen table;

  static {
    CalraRel.classLoaded("ps");
  }

  ResetRoomAction(final TableScreen table) {
    this.table = table;
  }

  public final void execute() {
    TableScreen room;
    (room = this.table).leaving = false;
    room.isPlaying = false;
    room.tableBusy = false;
    room.clearHandlers();
    room.clearQueues();
    Dialogs.showCancel("Đang rời bàn");
    TableListScreen.getInstance().slideIn();
    PacketSender5.getInstance().sendPair(TableScreen.playerCountLimit, TableScreen.betAmount);
    PacketSender5.getInstance().sendSingleByte(TableScreen.playerCountLimit);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ps");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
