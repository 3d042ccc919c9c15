/*
 * On confirm, clears the table's turn owner, drops the start-with-three rule and sends a command
 * with the table's player limit and bet. It then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ForfeitAction implements Action2 {
  private CardTableScreen2 owner;

  static {
    CalraRel.classLoaded("qt");
  }

  ForfeitAction(CardTableScreen2 owner) {
    this.owner = owner;
  }

  public final void execute() {
    CardTableScreen2.clearTurnOwner(owner, -1);
    owner.mustStartWithThree = false;
    PacketSender2.instance.sendCommand(TableScreen.playerCountLimit, TableScreen.betAmount);
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qt");
  }

  public static void staticSuperCleaningRoutine() {}
}
