package unnamed;

import calrarel.CalraRel;

final class ReloadAction3 implements Action2 {
  private FriendListScreen2 owner;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ky");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  ReloadAction3(FriendListScreen2 paramReloadTarget) {
    this.owner = paramReloadTarget;
  }
  
  /**
   * Leaves the list: FriendListScreen2.releaseParent returns to the screen it was opened from.
   */
  public final void execute() {
    FriendListScreen2.releaseParent(this.owner);
  }
  
  static {
    CalraRel.classLoaded("ky");
  }
}
