package unnamed;

import calrarel.CalraRel;

final class DrawAcceptAction implements Action2 {
  static {
    CalraRel.classLoaded("pm");
  }

  DrawAcceptAction(final RoomUpdater2 updater) {
  }

  public final void execute() {
    GameScreen2.closeDialog();
    ActionSender.instance.sendFlag(GameRoom.playerCountLimit, GameRoom.betAmount, true);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
