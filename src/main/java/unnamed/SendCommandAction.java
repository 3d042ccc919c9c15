package unnamed;

import calrarel.CalraRel;

/**
 * Sends the stored value plus two as a command for the current table.
 */
final class SendCommandAction implements Action2 {
  private final int value;

  static {
    CalraRel.classLoaded("py");
  }

  SendCommandAction(final TableScreen room, final int value) {
    this.value = value;
  }

  public final void execute() {
    // For example, a stored value of 1 goes out as 3.
    PacketSender5.getInstance().sendCommandInt(TableScreen.playerCountLimit, TableScreen.betAmount, this.value + 2);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("py");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
