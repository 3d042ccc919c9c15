package unnamed;

import calrarel.CalraRel;

final class SendCommandAction implements Action2 {
  private final int value;

  static {
    CalraRel.classLoaded("py");
  }

  SendCommandAction(final GameRoom room, final int value) {
    this.value = value;
  }

  public final void execute() {
    ClickDispatcher.getInstance().sendCommandInt(GameRoom.playerCountLimit, GameRoom.betAmount, this.value + 2);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("py");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
