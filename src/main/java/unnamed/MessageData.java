package unnamed;

/**
 * One message of the inbox, filled from server packet 5: type is the sender's user id, title the
 * sender's name and text the message. unread is set once the message has been answered, and the
 * inbox then draws a check mark beside it.
 */
public final class MessageData {
    public int type;
    public String title;
    public String text;
    public boolean unread;
}
