/*
 * Sends the dialog's text as the table password, with TableScreen's playerCountLimit and
 * betAmount, then shows a confirmation.
 */
package unnamed;

import calrarel.CalraRel;

final class SetPasswordAction2 implements Action2 {
  static {
    CalraRel.classLoaded("pq");
  }

  SetPasswordAction2(final TableScreen room) {
  }

  public final void execute() {
    // The dialog is not closed here, unlike the bet action.
    PacketSender5.getInstance().sendNamedText(TableScreen.playerCountLimit, TableScreen.betAmount, Dialogs.panel.panel.getText());
    Dialogs.showMessage("Đã đặt mật khẩu cho bàn chơi. Không ai vào được nếu không biết mật khẩu");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pq");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
