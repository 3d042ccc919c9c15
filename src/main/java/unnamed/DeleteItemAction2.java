/*
 * Asks the server to remove the selected friend-list entry by sending its player id through
 * sendOp33, then shows a waiting dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteItemAction2 implements Action2 {
  private FriendListScreen2 list;

  static {
    CalraRel.classLoaded("qx");
  }

  DeleteItemAction2(FriendListScreen2 list) {
    this.list = list;
  }

  public final void execute() {
    // selectedIndex must point into items, or elementAt throws.
    int index = ((PlayerInfo2) list.items.elementAt(list.selectedIndex)).id;
    PacketSender5.getInstance().sendOp33(index);
    Dialogs.showCancel("Đang xóa...");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qx");
  }

  public static void staticSuperCleaningRoutine() {}
}
