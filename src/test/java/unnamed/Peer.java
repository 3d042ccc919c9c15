package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A second player for the tests of both MIDlets, which speak the same wire protocol: a plain socket client of the
 * stand-in server the MIDlet was started against. It says hello (-27), takes the key, XOR-ciphers every frame, logs an
 * account in (password 123456), chooses a game, sits at a table, sends messages and waits for the server's.
 */
final class Peer {

    /** One message from the server: its type and its body. */
    static final class Message {
        final int type;
        final byte[] body;

        Message(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        DataInputStream in() {
            return new DataInputStream(new ByteArrayInputStream(body));
        }
    }

    /** Writes the body of a message. */
    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final byte[] key;
    private int readPos;
    private int writePos;
    /** The messages received and not yet taken, oldest first. */
    private final List<Message> received = new ArrayList<Message>();
    private int room;
    private int table;
    /** The account's id, once logged in. */
    int id;

    /** Connects to the stand-in server and gets the cipher's key; nobody is logged in yet. */
    Peer() throws IOException {
        socket = new Socket("127.0.0.1", Emulator.serverPort);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        in.readUnsignedShort();
        key = new byte[in.readByte()];
        in.readFully(key);
        for (int k = 1; k < key.length; k++) {
            key[k] ^= key[k - 1];
        }
        Thread reader = new Thread(this::readLoop, "peer");
        reader.setDaemon(true);
        reader.start();
    }

    /** Connects and logs the account in. */
    Peer(String name) throws Exception {
        this();
        login(name);
    }

    /** Logs the account in with the stand-in's password (1) and keeps its id. */
    void login(String name) throws Exception {
        send(1, w -> {
            w.writeUTF(name);
            w.writeUTF("123456");
            w.writeUTF("2.0.1");
        });
        id = await(3).in().readInt();
    }

    /** Chooses a game (61) and waits for the server's answer. */
    void chooseGame(int game) throws Exception {
        send(61, w -> w.writeByte(game));
        await(61);
    }

    /** Chooses a game and sits at a table of a room (8); returns once seated. Later table messages go there. */
    void sit(int game, int room, int table, String password) throws Exception {
        chooseGame(game);
        this.room = room;
        this.table = table;
        join(room, table, password);
        await(8);
    }

    /** Asks to sit at a table of a room with the password (8), without waiting for the answer. */
    void join(int room, int table, String password) throws IOException {
        send(8, w -> {
            w.writeByte(room);
            w.writeByte(table);
            w.writeUTF(password);
        });
    }

    /** A message at the table the peer sits at: room and table bytes, then the rest. */
    void sendAtTable(int type, Body rest) throws IOException {
        send(type, w -> {
            w.writeByte(room);
            w.writeByte(table);
            rest.write(w);
        });
    }

    /** A message at the table the peer sits at: room and table bytes, then the given bytes. */
    void sendAtTable(int type, int... bytes) throws IOException {
        sendAtTable(type, w -> {
            for (int b : bytes) {
                w.writeByte(b);
            }
        });
    }

    synchronized void send(int type, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.write(new DataOutputStream(bytes));
        byte[] payload = bytes.toByteArray();
        byte[] frame = new byte[payload.length + 3];
        frame[0] = (byte) type;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        for (int k = 0; k < frame.length; k++) {
            frame[k] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    private byte decrypt(byte b) {
        b ^= key[readPos];
        readPos = (readPos + 1) % key.length;
        return b;
    }

    private void readLoop() {
        try {
            while (true) {
                int type = decrypt(in.readByte());
                int length = (decrypt(in.readByte()) & 255) << 8 | decrypt(in.readByte()) & 255;
                byte[] body = new byte[length];
                in.readFully(body);
                for (int k = 0; k < length; k++) {
                    body[k] = decrypt(body[k]);
                }
                synchronized (received) {
                    received.add(new Message(type, body));
                    received.notifyAll();
                }
            }
        } catch (IOException e) {
            // closed
        }
    }

    /** Takes the first message of the type not yet taken, waiting for it up to 10 seconds. */
    Message await(int type) throws Exception {
        return await(type, 10000);
    }

    /** Takes the first message of the type not yet taken, waiting for it up to the given time. */
    Message await(int type, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        synchronized (received) {
            while (true) {
                for (int k = 0; k < received.size(); k++) {
                    if (received.get(k).type == type) {
                        return received.remove(k);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("peer got no message " + type);
                }
                received.wait(left);
            }
        }
    }

    /** Takes the next message of any type not yet taken, or null when none comes in the given time. */
    Message next(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        synchronized (received) {
            while (received.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
            return received.remove(0);
        }
    }

    /** Counts every message received so far as taken, so that the next waits see only what comes after. */
    void forgetReceived() {
        synchronized (received) {
            received.clear();
        }
    }

    void close() throws IOException {
        socket.close();
    }
}
