/*
 * Action that keeps the TableScreen it was given and calls resetAll on it when executed; the
 * screen must be non-null, as execute has no check.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction4
  implements Action2
{
  private TableScreen game;

  static
  {
    CalraRel.classLoaded("mb");
  }

  ReloadAction4(TableScreen paramGameRoom)
  {
    this.game = paramGameRoom;
  }

  public final void execute()
  {
    this.game.resetAll();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("mb");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
