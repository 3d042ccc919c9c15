package unnamed;

import calrarel.CalraRel;

final class ShowInfoCallback
  implements Action
{
  private final RemoteFriend friend;
  
  static
  {
    CalraRel.classLoaded("bl");
  }
  
  /**
   * The screen argument is not kept. Only the friend's avatar user id is used.
   */
  ShowInfoCallback(FriendListScreen screen, RemoteFriend remoteFriend)
  {
    this.friend = remoteFriend;
  }
  
  public final void execute()
  {
    Dialog.getInstance();
    Dialog.requestInfo(this.friend.avatar.userId);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bl");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
