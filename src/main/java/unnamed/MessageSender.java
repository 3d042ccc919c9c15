/*
 * Writes two header bytes and thirteen card values into a new DataBuffer and sends it over the
 * shared SocketClient.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MessageSender {
    public static MessageSender instance;
    private DataBuffer buffer;
    private SocketClient connection = SocketClient.getInstance();

    /**
     * seats must hold at least thirteen Card elements; a shorter Vector throws inside the try, the
     * exception is printed and nothing is sent.
     */
    final public void sendTable(final Vector seats, final byte firstByte, final byte secondByte) {
        this.buffer = new DataBuffer(21);
        try {
            this.buffer.getOutput().writeByte(firstByte);
            this.buffer.getOutput().writeByte(secondByte);
            for(int i = 0; i < 13; ++i) {
                Card s = (Card)seats.elementAt(i);
                this.buffer.getOutput().writeByte(s.value);
            }
            this.connection.send(this.buffer);
            this.buffer.close();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    static {
        CalraRel.classLoaded("i");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("i");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
