/*
 * Sends one text message over a Wireless Messaging API connection and reports the outcome through
 * one of two Actions. run opens the address, builds a "text" message addressed to the same string,
 * sends it, and calls onSuccess. Any exception in these steps calls onFailure instead. An opened
 * connection is closed in every case.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

final class SmsSender implements Runnable {
    private final String address;
    private final String payload;
    private final Action onSuccess;
    private final Action onFailure;

    static {
        CalraRel.classLoaded("dy");
    }

    SmsSender(String address, String payload, Action onSuccess, Action onFailure) {
        this.address = address;
        this.payload = payload;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public final void run() {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open(address);
            TextMessage message = (TextMessage) connection.newMessage("text");
            message.setAddress(address);
            message.setPayloadText(payload);
            connection.send(message);
            // onSuccess runs inside the try, so an exception it throws also triggers onFailure.
            onSuccess.execute();
        } catch (Exception e) {
            onFailure.execute();
        } finally {
            if (connection != null) {
                try {
                    // A failure while closing is swallowed, so it never replaces the outcome
                    // already reported.
                    connection.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
