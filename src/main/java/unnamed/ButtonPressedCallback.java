/*
 * Soft-key action that forwards execute to onButtonPressed on the LobbyScreen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class ButtonPressedCallback
  implements Action
{
  /**
   * Set once in the constructor and used on every execute.
   */
  private LobbyScreen presenter;
  
  static
  {
    CalraRel.classLoaded("bk");
  }
  
  ButtonPressedCallback(LobbyScreen screen)
  {
    this.presenter = screen;
  }
  
  public final void execute()
  {
    this.presenter.onButtonPressed();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bk");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
