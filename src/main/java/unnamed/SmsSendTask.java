/*
 * Sends one SMS through the Wireless Messaging API when run, then reports the outcome by executing
 * one of two actions. All four values are fixed at construction. address is used both to open the
 * MessageConnection and as the message's destination.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

// Runnable handler - sends SMS message
final class SmsSendTask implements Runnable {

    private final String address;
    private final String text;
    private final Action2 onSent;
    private final Action2 onFailed;

    static {
        CalraRel.classLoaded("ni");
    }

    SmsSendTask(String address, String text, Action2 onSent, Action2 onFailed) {
        this.address = address;
        this.text = text;
        this.onSent = onSent;
        this.onFailed = onFailed;
    }

    // Sends SMS message
    // - Opens connection to address
    // - Creates text message with payload text
    // - Sends via connection
    // - Calls onSent on success, onFailed on error
    public final void run() {
        MessageConnection conn = null;
        try {
            // Any exception from opening, building or sending the message runs onFailed instead of
            // onSent.
            TextMessage msg = (TextMessage) (conn = (MessageConnection) Connector.open(address)).newMessage("text");
            msg.setAddress(address);
            msg.setPayloadText(text);
            conn.send(msg);
            // onSent runs inside the try, so an exception it throws also leads to onFailed.
            onSent.execute();
        } catch (Exception e) {
            onFailed.execute();
        } finally {
            // conn stays null if Connector.open failed. Errors from close are swallowed, so they
            // cannot replace the outcome already reported.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ni");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
