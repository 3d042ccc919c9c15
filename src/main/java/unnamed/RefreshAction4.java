/*
 * Action that keeps the TableScreen it was given and calls onRoundEnd on it when executed; the
 * screen must be non-null, as execute has no check.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction4
  implements Action2
{
  private TableScreen game;

  static
  {
    CalraRel.classLoaded("mc");
  }

  RefreshAction4(TableScreen paramGameRoom)
  {
    this.game = paramGameRoom;
  }

  public final void execute()
  {
    this.game.onRoundEnd();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("mc");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
