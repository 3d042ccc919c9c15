package unnamed;

import calrarel.CalraRel;

final class PauseAction
  implements Action2
{
  private GameRoom game;

  static
  {
    CalraRel.classLoaded("lz");
  }

  PauseAction(GameRoom paramGameRoom)
  {
    this.game = paramGameRoom;
  }

  public final void execute()
  {
    // Calls readyUp on the room given at construction.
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
