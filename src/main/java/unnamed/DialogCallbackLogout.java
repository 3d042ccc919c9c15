/*
 * An Action whose execute calls onHide on the GameScreen passed to its constructor; the static
 * hooks report the class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCallbackLogout
  implements Action
{
  private GameScreen screen;

  static
  {
    CalraRel.classLoaded("ip");
  }

  DialogCallbackLogout(GameScreen screen)
  {
    this.screen = screen;
  }

  public final void execute()
  {
    this.screen.onHide();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ip");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
