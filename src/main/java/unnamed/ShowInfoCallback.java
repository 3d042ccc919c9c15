package unnamed;

import calrarel.CalraRel;

final class ShowInfoCallback
  implements Action
{
  private final GroupInfo friend;
  
  static
  {
    CalraRel.classLoaded("bl");
  }
  
  /**
   * The screen argument is not kept. Only the guild's badge index (its id) is used.
   */
  ShowInfoCallback(FriendListScreen screen, GroupInfo remoteFriend)
  {
    this.friend = remoteFriend;
  }
  
  public final void execute()
  {
    GuildScreen.getInstance();
    GuildScreen.requestInfo(this.friend.badge.index);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bl");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
