package unnamed;

import calrarel.CalraRel;

/**
 * Sends op 83 through the shared PacketSender5 instance each time it is executed.
 */
final class GuildRequestAction implements Action2 {
  static {
    CalraRel.classLoaded("pt");
  }

  GuildRequestAction(final GuildPanel panel) {
  }

  public final void execute() {
    PacketSender5.getInstance().sendOp83();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pt");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
