/*
 * An Action whose execute calls showEmotionMenu on the GameScreen passed to its constructor; the
 * static hooks report the class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCallbackLeave
  implements Action
{
  private GameScreen screen;

  static
  {
    CalraRel.classLoaded("in");
  }

  DialogCallbackLeave(GameScreen screen)
  {
    this.screen = screen;
  }

  public final void execute()
  {
    this.screen.showEmotionMenu();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("in");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
