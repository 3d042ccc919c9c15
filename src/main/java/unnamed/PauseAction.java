/*
 * Action that keeps the TableScreen it was built with and calls readyUp on it when executed; that
 * screen must be non-null, as execute has no check.
 */
package unnamed;

import calrarel.CalraRel;

final class PauseAction
  implements Action2
{
  private TableScreen game;

  static
  {
    CalraRel.classLoaded("lz");
  }

  PauseAction(TableScreen paramGameRoom)
  {
    this.game = paramGameRoom;
  }

  public final void execute()
  {
    this.game.readyUp();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lz");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
