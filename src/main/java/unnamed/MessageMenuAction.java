package unnamed;

import calrarel.CalraRel;

final class MessageMenuAction implements Action {

    static {
        CalraRel.classLoaded("fp");
    }

    private MessageScreen owner;

    MessageMenuAction(MessageScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        MessageScreen screen = this.owner;
        int urlIndex;
        // An index of -1 or one not below messages.size() does nothing.
        if(screen.selectedIndex >= 0 && screen.selectedIndex < screen.messages.size()) {
            ChatMessage message = (ChatMessage) screen.messages.elementAt(screen.selectedIndex);
            if((urlIndex = message.text.indexOf("http://")) != -1) {
                String url = message.text.substring(urlIndex);
                String prompt = message.text.substring(0, urlIndex);
                GameCanvas.showConfirmDialog(prompt, new OpenUrlAction2(screen, url));
            } else {
                int smsIndex;
                if((smsIndex = message.text.indexOf("sms://")) != -1) {
                    String question = "bạn có muốn nhấn tin này không ?";
                    GameCanvas.showConfirmDialog(question, new ShowTextAction(screen, message, smsIndex));
                } else {
                    SendToAction replyAction = new SendToAction(screen);
                    // Middle slot repeats the reply action with an empty label, so select also
                    // replies.
                    GameCanvas.okDialog.show(message.text, new MenuItem("Trả lời", replyAction), new MenuItem("", replyAction), new MenuItem("Đóng", new CloseMessagesAction(screen)));
                    GameCanvas.modal = GameCanvas.okDialog;
                }
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fp");
    }

    public static void staticSuperCleaningRoutine() {}

}
