package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** A second account at the stand-in server, spoken to over the wire (hello, key, XOR cipher): it sits at a table. */
final class MmPeer {

    private final InputStream in;
    private final OutputStream out;
    private byte[] key;
    private int readPos;
    private int writePos;
    /** The messages received so far: type, then body. */
    final List<Object[]> received = new ArrayList<Object[]>();
    int id;

    /** Logs the account in (password 123456), chooses the game and, when table > 0, sits at the table. */
    MmPeer(String name, int game, int room, int table) throws Exception {
        Socket socket = new Socket("127.0.0.1", MainMidlet.port);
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
        send(1, "u" + name, "u123456", "u2.0.1");
        id = new DataInputStream(new java.io.ByteArrayInputStream(await(3))).readInt();
        send(61, "b" + game);
        await(61);
        if (table > 0) {
            send(8, "b" + room, "b" + table, "u");
            await(8);
        }
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    await(0);
                }
            } catch (IOException e) {
                // closed
            }
        }, "mm-peer");
        t.setDaemon(true);
        t.start();
    }

    /** Asks to sit at a table with the password (8). */
    void join(int room, int table, String password) throws IOException {
        send(8, "b" + room, "b" + table, "u" + password);
    }

    /** Waits for a message of the type received after the given count of messages; returns its body or null. */
    byte[] next(int type, int after) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (received) {
                for (int k = after; k < received.size(); k++) {
                    if ((Integer) received.get(k)[0] == type) {
                        return (byte[]) received.get(k)[1];
                    }
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    int count() {
        synchronized (received) {
            return received.size();
        }
    }

    /** Sends a message; each part is "b" byte, "i" int, "z" boolean or "u" string, then its value. */
    void send(int type, String... parts) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(b);
        for (String p : parts) {
            String v = p.substring(1);
            switch (p.charAt(0)) {
            case 'b': o.writeByte(Integer.parseInt(v)); break;
            case 'i': o.writeInt(Integer.parseInt(v)); break;
            case 'z': o.writeBoolean(Boolean.parseBoolean(v)); break;
            default: o.writeUTF(v);
            }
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

    /** Reads messages until one of the type comes; returns its body. */
    private byte[] await(int type) throws IOException {
        while (true) {
            int t = (byte) next();
            byte[] body = new byte[next() << 8 | next()];
            for (int k = 0; k < body.length; k++) {
                body[k] = (byte) next();
            }
            synchronized (received) {
                received.add(new Object[] {t, body});
            }
            if (t == type) {
                return body;
            }
        }
    }
}
