/*
 * Action that opens the friend list's message dialog in mode 1, whose text SendMessageCallback
 * sends with a "~" prefix.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadFriendsCallback
  implements Action
{
  private FriendListScreen screen;
  
  static
  {
    CalraRel.classLoaded("br");
  }
  
  ReloadFriendsCallback(FriendListScreen screen)
  {
    this.screen = screen;
  }
  
  public final void execute()
  {
    this.screen.sendTo(1);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("br");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
