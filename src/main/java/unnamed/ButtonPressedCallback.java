package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that calls onButtonPressed on the screen it was built with.
 */
final class ButtonPressedCallback
  implements Action
{
  private MainMenuScreen presenter;
  
  static
  {
    CalraRel.classLoaded("bk");
  }
  
  ButtonPressedCallback(MainMenuScreen screen)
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
