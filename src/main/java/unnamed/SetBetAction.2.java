package unnamed;

import calrarel.CalraRel;

final class SetBetAction implements Action2 {
  static {
    CalraRel.classLoaded("pu");
  }

  SetBetAction(final GameRoom room) {
  }

  public final void execute() {
    try {
      int bet;
      if ((bet = Integer.parseInt(GameScreen2.inputDialog.panel.getText())) < 0) {
        return;
      }

      GameScreen2.closeDialog();
      if (bet > MainMidlet.session.amount) {
        GameScreen2.showMessage("Bạn chỉ có " + MainMidlet.session.amountText + ". Bạn chỉ có thể đặt tối đa được bao nhiêu đây.", true);
        return;
      }

      ClickDispatcher.getInstance().sendIntOp(GameRoom.playerCountLimit, GameRoom.betAmount, bet);
    } catch (Exception e) {
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pu");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
