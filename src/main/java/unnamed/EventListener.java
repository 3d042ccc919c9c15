package unnamed;

/**
 * Receives the text typed into the table chat (ChatMenu); TableScreen sends it to the table.
 */
public interface EventListener {

    void sendChat(String text);
}
