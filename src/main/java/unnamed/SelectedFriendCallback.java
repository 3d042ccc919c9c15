/*
 * Action that sends an info request for the Player at the list's current selection through
 * FriendListScreen.requestFriendInfo.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectedFriendCallback
  implements Action
{
  private FriendListScreen screen;
  
  static
  {
    CalraRel.classLoaded("bn");
  }
  
  SelectedFriendCallback(FriendListScreen screen)
  {
    this.screen = screen;
  }
  
  /**
   * friends must hold Player items and selectedIndex must be in range when this runs.
   */
  public final void execute()
  {
    Player friend;
    FriendListScreen.requestFriendInfo(friend = (Player)this.screen.friends.elementAt(this.screen.selectedIndex));
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bn");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
