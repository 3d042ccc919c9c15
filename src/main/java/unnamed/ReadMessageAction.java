package unnamed;

import calrarel.CalraRel;

/**
 * Opens the selected inbox message in one of three ways: a link confirmation, an SMS confirmation,
 * or a reply dialog.
 */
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
    // Does nothing when no message is selected or the index is past the end of the list.
    if (!((inbox = this.chat).selectedIndex < 0) && inbox.selectedIndex < inbox.messages.size()) {
      MessageData message;
      int index;
      if ((index = (message = ((MessageData)inbox.messages.elementAt(inbox.selectedIndex))).text.indexOf("http://")) != -1) {
        String url = message.text.substring(index);
        String prompt = message.text.substring(0, index);
        Dialogs.showConfirm(prompt, new OpenUrlAction4(inbox, url));
      } else if ((index = message.text.indexOf("sms://")) != -1) {
        Dialogs.showConfirm("bạn có muốn nhấn tin này không ?", new ShowMessageAction(inbox, message, index));
      } else {
        SendMessageAction3 replyAction = new SendMessageAction3(inbox);
        // A plain message shows a reply item, a blank-labelled item that also replies, and a close
        // item backed by BackCommand.
        Dialogs.dialog.show(message.text, new MenuItem2("Trả lời", replyAction), new MenuItem2("", replyAction), new MenuItem2("Đóng", new BackCommand(inbox)));
        MessageDialog3 dialog = Dialogs.dialog;
        Dialogs.overlay = dialog;
      }
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pb");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
