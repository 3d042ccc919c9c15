package unnamed;

/**
 * One private message of the inbox (server op 5): the sender's user id and name, and the text.
 * replied is set once the message has been answered, and the inbox then draws the replied icon.
 */
public final class ChatMessage {
    public int senderId;
    public String senderName;
    public String text;
    public boolean replied;
}
