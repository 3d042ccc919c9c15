/*
 * Action that calls GameCanvas.clearCurrentScreen when executed; it ignores the FriendListScreen
 * passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class HideDialogCallback
  implements Action
{
  static
  {
    CalraRel.classLoaded("bp");
  }
  
  HideDialogCallback(FriendListScreen screen) {}
  
  public final void execute()
  {
      GameCanvas.clearCurrentScreen();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bp");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
