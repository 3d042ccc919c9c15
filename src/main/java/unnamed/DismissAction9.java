/*
 * Cancel callback for the account-name panel opened by AccountAction; its only effect is to close
 * the current dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction9 implements Action2 {
  static {
    CalraRel.classLoaded("qk");
  }

  DismissAction9(AccountAction accountAction) {}

  public final void execute() {
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qk");
  }

  public static void staticSuperCleaningRoutine() {}
}
