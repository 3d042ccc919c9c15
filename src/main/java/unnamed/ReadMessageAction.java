package unnamed;

import calrarel.CalraRel;

final class ReadMessageAction implements Action2 {
  private MessageInbox chat;

  static {
    CalraRel.classLoaded("pb");
  }

  ReadMessageAction(final MessageInbox chat) {
    this.chat = chat;
  }

  public final void execute() {
    final MessageInbox inbox;
    if (!((inbox = this.chat).selectedIndex < 0) && inbox.selectedIndex < inbox.messages.size()) {
      MessageData message;
      int index;
      if ((index = (message = ((MessageData)inbox.messages.elementAt(inbox.selectedIndex))).text.indexOf("http://")) != -1) {
        String url = message.text.substring(index);
        String prompt = message.text.substring(0, index);
        GameScreen2.showMessage(prompt, new OpenUrlAction4(inbox, url));
      } else if ((index = message.text.indexOf("sms://")) != -1) {
        GameScreen2.showMessage("bạn có muốn nhấn tin này không ?", new ShowMessageAction(inbox, message, index));
      } else {
        SendMessageAction3 replyAction = new SendMessageAction3(inbox);
        GameScreen2.messageBox.show(message.text, new Command3("Trả lời", replyAction), new Command3("", replyAction), new Command3("Đóng", new BackCommand(inbox)));
        IDialog dialog = GameScreen2.messageBox;
        GameScreen2.currentDialog = dialog;
      }
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pb");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
