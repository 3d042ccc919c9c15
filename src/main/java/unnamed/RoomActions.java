/*
 * Static handlers for the card table: they clear play state, recount active players and deal any
 * hand in the payload, and enterRoom also shows a seat message and sets each player's star count.
 */
package unnamed;

import calrarel.CalraRel;

public final class RoomActions
{
  static
  {
    CalraRel.classLoaded("ir");
  }

  /**
   * The table's playing and visible2 flags are cleared and players recounted before dealing; a
   * type of -1 skips the deal.
   */
  public static void handleResponse(int type, byte[] data)
  {
    CardTableScreen.instance7.playing = false;
    CardTableScreen.instance7.visible2 = false;
    CardTableScreen.instance7.countActivePlayers();

    if (type != -1)
      CardTableScreen.instance7.onHandDealt(type, data);
  }

  /**
   * Closes any modal and deals the payload if present; the player whose id equals entry.userId gets
   * 4 stars, all others 3.
   */
  public static void enterRoom(PlayerHand entry)
  {
    GameCanvas.clearCurrentScreen();
    CardTableScreen.instance7.countActivePlayers();

    if (entry.cards != null) {
      CardTableScreen.instance7.onHandDealt(entry.userId, entry.cards);
    }
    // The seat message for entry.userId is shown even when no cards came with the entry.
    CardTableScreen.instance7.showSeatMessage(entry.userId, "Tới trắng");

    int i = 0;
    while (i < GameScreen.players.size()) {
      Player p = (Player)GameScreen.players.elementAt(i);
      if (p.id == entry.userId)
        p.starCount = 4;
      else {
        p.starCount = 3;
      }
      i++;
    }
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ir");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
