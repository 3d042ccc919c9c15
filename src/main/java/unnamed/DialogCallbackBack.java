/*
 * An Action whose execute calls returnToLobby on the GameScreen passed to its constructor; the
 * static hooks report the class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCallbackBack
  implements Action
{
  private GameScreen screen;

  static
  {
    CalraRel.classLoaded("iq");
  }

  DialogCallbackBack(GameScreen screen)
  {
    this.screen = screen;
  }

  public final void execute()
  {
    this.screen.returnToLobby();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("iq");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
