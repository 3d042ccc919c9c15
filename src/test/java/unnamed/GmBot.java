package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second player for GameMidlet's tests: a plain socket client of the stand-in server, speaking the client's
 * framing and XOR cipher, so a table can hold another player beside the MIDlet's own.
 */
final class GmBot {

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private byte[] key;
    private int readPos;
    private int writePos;
    private final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
    int id;

    /** Connects to the server the MIDlet uses and logs in as the given account (password 123456). */
    GmBot(String name) throws Exception {
        socket = new Socket(GameMidlet.serverHost, GameMidlet.serverPort);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        byte[] body = new byte[in.readUnsignedShort()];
        in.readFully(body);
        key = new byte[body[0]];
        System.arraycopy(body, 1, key, 0, key.length);
        for (int k = 0; k + 1 < key.length; k++) {
            key[k + 1] ^= key[k];
        }
        Thread reader = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        int type = next(in.readByte());
                        int len = (next(in.readByte()) & 255) << 8 | next(in.readByte()) & 255;
                        byte[] b = new byte[len];
                        in.readFully(b);
                        for (int k = 0; k < len; k++) {
                            b[k] = next(b[k]);
                        }
                        received.add(new Object[] {(byte) type, b});
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        }, "gm-bot");
        reader.setDaemon(true);
        reader.start();
        send(1, w -> {
            w.writeUTF(name);
            w.writeUTF("123456");
            w.writeUTF("2.0.1");
        });
        id = await(3).readInt();
    }

    private byte next(byte b) {
        b = (byte) (b ^ key[readPos]);
        readPos = (readPos + 1) % key.length;
        return b;
    }

    interface Body {
        void write(DataOutputStream w) throws IOException;
    }

    synchronized void send(int type, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.write(new DataOutputStream(bytes));
        byte[] b = bytes.toByteArray();
        byte[] frame = new byte[b.length + 3];
        frame[0] = (byte) type;
        frame[1] = (byte) (b.length >> 8);
        frame[2] = (byte) b.length;
        System.arraycopy(b, 0, frame, 3, b.length);
        for (int k = 0; k < frame.length; k++) {
            frame[k] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    /** Waits for the next message of the given type, dropping others; returns its body. */
    DataInputStream await(int type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Object[] m = received.poll(200, TimeUnit.MILLISECONDS);
            if (m != null && (Byte) m[0] == type) {
                return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
            }
        }
        throw new AssertionError("bot got no message " + type);
    }

    /** Chooses a game (61) and sits at a table (8); returns once seated. */
    void sit(int mode, int room, int table, String password) throws Exception {
        send(61, w -> w.writeByte(mode));
        await(61);
        send(8, w -> {
            w.writeByte(room);
            w.writeByte(table);
            w.writeUTF(password);
        });
        await(8);
    }

    /** A message at the bot's table: room and table bytes, then the rest. */
    void table(int type, int room, int table, Body rest) throws IOException {
        send(type, w -> {
            w.writeByte(room);
            w.writeByte(table);
            rest.write(w);
        });
    }

    void close() throws IOException {
        socket.close();
    }
}
