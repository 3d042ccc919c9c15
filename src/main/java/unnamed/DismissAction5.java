/*
 * Cancel action for the send-message prompt; it ignores the screen it is given and only closes the
 * open dialog through Dialogs.closeDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction5 implements Action2 {
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kx");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  DismissAction5(FriendListScreen2 paramFriendListScreen2) {}
  
  public final void execute() {
    Dialogs.closeDialog();
  }
  
  static {
    CalraRel.classLoaded("kx");
  }
}
