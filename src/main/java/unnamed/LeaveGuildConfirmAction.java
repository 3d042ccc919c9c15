/*
 * Asks the player to confirm leaving the guild, warning of a possible penalty. Accepting runs
 * ConfirmLeaveGuildAction, which sends the leave request.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveGuildConfirmAction implements Action2 {
  static {
    CalraRel.classLoaded("pv");
  }

  LeaveGuildConfirmAction(final GuildPanel panel) {
  }

  public final void execute() {
    Dialogs.showConfirm("Rời bang hội bạn có thể bị phạt, bạn có muốn rời không?", new ConfirmLeaveGuildAction(this));
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pv");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
