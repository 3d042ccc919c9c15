package unnamed;

import calrarel.CalraRel;

/**
 * Closes the current dialog, then sends a true flag for the current table using TableScreen's
 * static playerCountLimit and betAmount.
 */
final class DrawAcceptAction implements Action2 {
  static {
    CalraRel.classLoaded("pm");
  }

  DrawAcceptAction(final RoomUpdater2 updater) {
  }

  public final void execute() {
    Dialogs.closeDialog();
    ActionSender.instance.sendFlag(TableScreen.playerCountLimit, TableScreen.betAmount, true);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
