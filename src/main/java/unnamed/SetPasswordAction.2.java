package unnamed;

import calrarel.CalraRel;

final class SetPasswordAction implements Action2 {
  static {
    CalraRel.classLoaded("pq");
  }

  SetPasswordAction(final GameRoom room) {
  }

  public final void execute() {
    ClickDispatcher.getInstance().sendNamedText(GameRoom.playerCountLimit, GameRoom.betAmount, GameScreen2.inputDialog.panel.getText());
    GameScreen2.showMessage("Đã đặt mật khẩu cho bàn chơi. Không ai vào được nếu không biết mật khẩu");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pq");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
