/*
 * Reads the bet typed into the open dialog and sends it with TableScreen's playerCountLimit and
 * betAmount; the constructor ignores its argument.
 */
package unnamed;

import calrarel.CalraRel;

final class SetBetAction3 implements Action2 {
  static {
    CalraRel.classLoaded("pu");
  }

  SetBetAction3(final TableScreen room) {
  }

  public final void execute() {
    try {
      int bet;
      // Text that is not a number throws and is dropped by the catch; a negative bet returns and
      // leaves the dialog open.
      if ((bet = Integer.parseInt(Dialogs.panel.panel.getText())) < 0) {
        return;
      }

      Dialogs.closeDialog();
      // The dialog is already closed here, so a bet above the balance only shows a message and
      // nothing is sent.
      if (bet > MainMidlet.session.amount) {
        Dialogs.showMessage("Bạn chỉ có " + MainMidlet.session.amountText + ". Bạn chỉ có thể đặt tối đa được bao nhiêu đây.", true);
        return;
      }

      PacketSender5.getInstance().sendIntOp(TableScreen.playerCountLimit, TableScreen.betAmount, bet);
    } catch (Exception e) {
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pu");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
