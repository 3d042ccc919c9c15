/*
 * Action that runs confirmExit on the LobbyScreen passed to its constructor each time it is
 * executed.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmExitCallback
  implements Action
{
  private LobbyScreen presenter;
  
  static
  {
    CalraRel.classLoaded("bh");
  }
  
  ConfirmExitCallback(LobbyScreen screen)
  {
    this.presenter = screen;
  }
  
  public final void execute()
  {
    this.presenter.confirmExit();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bh");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
