package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The second player the table games need: another account (test2) that talks to the stand-in server over its wire
 * protocol (hello, key, XOR cipher, login), sits at the MIDlet's table, gets ready and plays what the test tells it.
 */
final class MmGameOpponent {

    /** One message from the server: its type and its body. */
    static final class Msg {
        final int type;
        final byte[] body;

        Msg(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        DataInputStream in() {
            return new DataInputStream(new ByteArrayInputStream(body));
        }
    }

    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private byte[] key;
    private int readPos;
    private int writePos;
    private final List<Msg> received = new ArrayList<Msg>();
    private int room;
    private int table;
    int id;

    private MmGameOpponent(int port) throws IOException {
        socket = new Socket("127.0.0.1", port);
        in = socket.getInputStream();
        out = socket.getOutputStream();
        out.write(new byte[] {-27, 0, 0});
        DataInputStream d = new DataInputStream(in);
        d.readByte();
        d.readUnsignedShort();
        key = new byte[d.readByte()];
        d.readFully(key);
        for (int k = 1; k < key.length; k++) {
            key[k] ^= key[k - 1];
        }
        Thread t = new Thread(this::readLoop, "mm-opponent");
        t.setDaemon(true);
        t.start();
    }

    /** Logs test2 in, chooses the game, then sits at the given table of the given room and gets ready. */
    static MmGameOpponent sitDown(int port, int game, int room, int table) throws Exception {
        MmGameOpponent o = new MmGameOpponent(port);
        o.send(-1, b(3));
        o.send(58, b(0));
        o.send(1, utf("test2"), utf("123456"), utf("2.0.1"));
        o.id = o.await(3, 10000).in().readInt();
        o.room = room;
        o.table = table;
        o.send(61, b(game));
        o.await(61, 5000);
        o.send(8, b(room), b(table), utf(""));
        o.await(8, 5000);
        o.play(16, b(1));
        o.await(16, 5000);
        return o;
    }

    /** A game message: room and table first, then the given parts. */
    void play(int type, byte[]... parts) throws IOException {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = new byte[] {(byte) room, (byte) table};
        System.arraycopy(parts, 0, all, 1, parts.length);
        send(type, all);
    }

    static byte[] b(int... values) {
        byte[] a = new byte[values.length];
        for (int k = 0; k < a.length; k++) {
            a[k] = (byte) values[k];
        }
        return a;
    }

    static byte[] i(int v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    static byte[] utf(String s) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        new DataOutputStream(b).writeUTF(s);
        return b.toByteArray();
    }

    synchronized void send(int type, byte[]... parts) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            b.write(p);
        }
        byte[] body = b.toByteArray();
        byte[] f = new byte[body.length + 3];
        f[0] = (byte) type;
        f[1] = (byte) (body.length >> 8);
        f[2] = (byte) body.length;
        System.arraycopy(body, 0, f, 3, body.length);
        for (int k = 0; k < f.length; k++) {
            f[k] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        out.write(f);
        out.flush();
    }

    private int next() throws IOException {
        int v = in.read();
        if (v < 0) {
            throw new IOException("closed");
        }
        v ^= key[readPos] & 255;
        readPos = (readPos + 1) % key.length;
        return v;
    }

    private void readLoop() {
        try {
            while (true) {
                int type = (byte) next();
                int len = next() << 8 | next();
                byte[] body = new byte[len];
                for (int k = 0; k < len; k++) {
                    body[k] = (byte) next();
                }
                synchronized (received) {
                    received.add(new Msg(type, body));
                    received.notifyAll();
                }
            }
        } catch (IOException e) {
            // closed
        }
    }

    /** Takes the first message of the given type not yet taken, waiting for it up to the given time. */
    Msg await(int type, long millis) throws Exception {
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
                    throw new AssertionError("opponent got no message " + type);
                }
                received.wait(left);
            }
        }
    }

    /** Takes the next message of any type, or null when none comes in the given time. */
    Msg next(long millis) throws Exception {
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

    void close() throws IOException {
        socket.close();
    }
}
