/*
 * Action that takes the row at the owner screen's selected index, casts it to PlayerInfo2 and
 * hands it to requestFriendInfo, which logs the name and sends it with byte 7.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendInfoAction implements Action2 {
  private FriendListScreen2 owner;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kv");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  FriendInfoAction(FriendListScreen2 paramFriendListScreen2) {
    this.owner = paramFriendListScreen2;
  }
  
  public final void execute() {
    // No bounds check happens here, so selectedIndex must already point inside items.
    PlayerInfo2 playerInfo2 = (PlayerInfo2)this.owner.items.elementAt(this.owner.selectedIndex);
    FriendListScreen2.requestFriendInfo(playerInfo2);
  }
  
  static {
    CalraRel.classLoaded("kv");
  }
}
