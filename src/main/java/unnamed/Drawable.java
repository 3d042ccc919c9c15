package unnamed;

/**
 * A screen that takes the text typed in the ChatPanel.
 */
interface Drawable {
    void sendChat(String text);
}
