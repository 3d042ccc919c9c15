/*
 * Confirm action of the send-message prompt: reads the prompt text, sends it to the selected
 * player's id and starts the cooldown that sendToSelected checks.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageAction2 implements Action2 {
  private FriendListScreen2 owner;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kw");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  private final int type;
  
  SendMessageAction2(FriendListScreen2 paramFriendListScreen2, int paramInt) {
    this.owner = paramFriendListScreen2;
    this.type = paramInt;
  }
  
  public final void execute() {
    PlayerInfo2 playerInfo2 = (PlayerInfo2)this.owner.items.elementAt(this.owner.selectedIndex);
    String str;
    // Empty text sends nothing and leaves the cooldown untouched.
    if ((str = Dialogs.panel.panel.getText()).length() == 0)
      return; 
    // Type 1, from ChatAction, prefixes the text with a tilde; any other type sends it as typed.
    if (this.type == 1) {
      PacketSender5.getInstance().sendIntText(playerInfo2.id, "~" + str);
    } else {
      PacketSender5.getInstance().sendIntText(playerInfo2.id, str);
    } 
    Dialogs.showMessage("Đã gửi tin nhắn");
    Dialogs.cooldown = 100;
  }
  
  static {
    CalraRel.classLoaded("kw");
  }
}
