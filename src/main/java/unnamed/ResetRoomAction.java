package unnamed;

import calrarel.CalraRel;

final class ResetRoomAction implements Action2 {
  private GameRoom table;

  static {
    CalraRel.classLoaded("ps");
  }

  ResetRoomAction(final GameRoom table) {
    this.table = table;
  }

  public final void execute() {
    GameRoom room;
    (room = this.table).leaving = false;
    room.isPlaying = false;
    room.tableBusy = false;
    room.clearHandlers();
    room.clearQueues();
    GameScreen2.showStatus("Đang rời bàn");
    AccountInfo.getInstance().refreshList();
    ClickDispatcher.getInstance().sendPair(GameRoom.playerCountLimit, GameRoom.betAmount);
    ClickDispatcher.getInstance().sendSingleByte(GameRoom.playerCountLimit);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ps");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
