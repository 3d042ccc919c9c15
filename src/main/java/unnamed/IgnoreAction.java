/*
 * Action whose execute does nothing, and whose constructor ignores the GuildPanel it receives, so
 * running it has no effect.
 */
package unnamed;

import calrarel.CalraRel;

final class IgnoreAction
  implements Action2
{
  static
  {
    CalraRel.classLoaded("lw");
  }

  IgnoreAction(GuildPanel paramGuildPanel)
  {
  }

  public final void execute()
  {
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lw");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
