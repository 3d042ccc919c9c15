/*
 * Action that replies to the selected message on a MessageScreen, using the text typed into the
 * shared message dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ReplyAction
implements Action {
    private MessageScreen screen;

    static {
        CalraRel.classLoaded("cw");
    }

    ReplyAction(MessageScreen messageScreen) {
        this.screen = messageScreen;
    }

    @Override
    public final void execute() {
        // The message is fetched before the empty-text check, so selectedIndex must be valid even
        // when the reply is empty.
        ChatMessage chatMessage = (ChatMessage)this.screen.messages.elementAt(this.screen.selectedIndex);
        String text;
        if ((text = GameCanvas.messageDialog.textPanel.getText()).length() == 0) {
            return;
        }
        // Sends to the sender's id and marks the message replied so render shows its marker, then
        // confirms and sets the cooldown.
        Session.getInstance().loadPage(chatMessage.senderId, text);
        chatMessage.replied = true;
        GameCanvas.showOkDialog("\u0110\u00e3 g\u1eedi tin nh\u1eafn");
        GameCanvas.cooldown = 100;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
