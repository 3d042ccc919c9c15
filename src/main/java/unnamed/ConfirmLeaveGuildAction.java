/*
 * Confirmation handler for leaving a guild: sends op 80 through PacketSender5, then closes the
 * open dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmLeaveGuildAction implements Action2 {
  static {
    CalraRel.classLoaded("pw");
  }

  ConfirmLeaveGuildAction(final LeaveGuildConfirmAction owner) {
  }

  public final void execute() {
    PacketSender5.getInstance().sendOp80();
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pw");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
