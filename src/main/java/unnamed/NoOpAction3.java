/*
 * Action whose execute does nothing; the TableScreen given to its constructor is discarded.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction3
  implements Action2
{
  static
  {
    CalraRel.classLoaded("ma");
  }

  NoOpAction3(TableScreen paramGameRoom)
  {
  }

  public final void execute()
  {
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ma");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
