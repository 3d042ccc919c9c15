// Stand-in for the phone's SMS: the sms:// connection MicroEmulator's Connector finds by its scheme.
// Nothing leaves the machine; each message sent is recorded in SENT and printed to standard output.
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    /** Every message sent, as "address|text", oldest first. */
    public static final Vector SENT = new Vector();

    private String url;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.url = name;
        return connection;
    }

    public Message newMessage(String type) {
        // Only text messages are made; JSR 120 also allows binary ones.
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("unsupported message type " + type);
        }
        Text message = new Text();
        message.setAddress(url);
        return message;
    }

    public void send(Message message) throws IOException {
        if (message.getAddress() == null) {
            throw new IllegalArgumentException("no address");
        }
        String text = ((TextMessage) message).getPayloadText();
        SENT.addElement(message.getAddress() + "|" + text);
        System.out.println("SMS stand-in: sent to " + message.getAddress() + ": " + text);
    }

    /**
     * Closing does nothing, so send still works after it; under JSR 120 a closed connection's send
     * throws IOException.
     */
    public void close() {
    }

    static final class Text implements TextMessage {

        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
