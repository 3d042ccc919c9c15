/*
 * Menu action that opens the send-message prompt on its owner list screen with type 1, which makes
 * SendMessageAction2 prefix the text with a tilde.
 */
package unnamed;

import calrarel.CalraRel;

final class ChatAction implements Action2 {
  private FriendListScreen2 owner;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("kz");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  ChatAction(FriendListScreen2 paramFriendListScreen2) {
    this.owner = paramFriendListScreen2;
  }
  
  public final void execute() {
    this.owner.sendToSelected(1);
  }
  
  static {
    CalraRel.classLoaded("kz");
  }
}
