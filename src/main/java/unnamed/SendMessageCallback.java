/*
 * Send action of the friend message dialog: it sends the typed text to the selected friend's id
 * through Session.loadPage, then confirms and starts a cooldown.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageCallback
  implements Action
{
  private FriendListScreen screen;
  /**
   * A mode of 1 sends "hi" as "~hi"; any other value sends the text unchanged.
   */
  private final int mode;
  
  static
  {
    CalraRel.classLoaded("bo");
  }
  
  SendMessageCallback(FriendListScreen screen, int type)
  {
    this.screen = screen;
    this.mode = type;
  }
  
  public final void execute()
  {
    Player friend = (Player)this.screen.friends.elementAt(this.screen.selectedIndex);
    String msg;
    // Empty text sends nothing and leaves the cooldown untouched.
    if ((msg = GameCanvas.messageDialog.textPanel.getText()).length() == 0) {
      return;
    }
    if (this.mode == 1) {
      Session.getInstance().loadPage(friend.id, new StringBuffer().append("~").append(msg).toString());
    } else {
      Session.getInstance().loadPage(friend.id, msg);
    }
    GameCanvas.showOkDialog("Đã gửi tin nhắn");
    // While cooldown stays positive, sendTo refuses to open another message dialog.
    GameCanvas.cooldown = 100;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bo");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
