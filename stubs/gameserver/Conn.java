// Stand-in for the game server: one client connection. It reads the client's hello (type -27), answers with a
// session key and from then on runs the client's XOR cipher both ways, each direction with its own key position.
package gameserver;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

final class Conn {

    private static final byte[] CLOSE = new byte[0];

    final GameServer server;
    private final Socket socket;
    private final LinkedBlockingQueue<byte[]> outgoing = new LinkedBlockingQueue<byte[]>();
    private byte[] key;
    private int readPos;
    private int writePos;
    volatile boolean closed;

    /** Session state, guarded by the server's lock. */
    Account account;
    int mode = -1;
    int room = -1;
    Table table;
    boolean ready;
    String pendingRegistration;
    /** Set for the house player's seat, which has no socket. */
    House house;

    Conn(GameServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void start() {
        Thread reader = new Thread(new Runnable() {
            public void run() {
                readLoop();
            }
        }, "gameserver-read");
        reader.setDaemon(true);
        reader.start();
    }

    /** Queues one message; the writer thread ciphers and writes them in order. */
    void send(Packet p) {
        if (house != null) {
            house.hear(p.frame());
        } else if (!closed) {
            outgoing.add(p.frame());
        }
    }

    void close() {
        if (!closed) {
            closed = true;
            outgoing.add(CLOSE);
        }
    }

    private void readLoop() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The hello comes in the clear: E5 00 00.
            int type = in.readByte();
            int len = in.readUnsignedShort();
            in.readFully(new byte[len]);
            if (type != -27) {
                throw new IOException("expected hello -27, got " + type);
            }
            byte[] sent = newKey();
            startWriter(sent);
            while (!closed) {
                type = decrypt(in.readByte());
                len = (decrypt(in.readByte()) & 255) << 8 | decrypt(in.readByte()) & 255;
                byte[] body = new byte[len];
                in.readFully(body);
                for (int k = 0; k < len; k++) {
                    body[k] = decrypt(body[k]);
                }
                server.handle(this, (byte) type, body);
            }
        } catch (EOFException e) {
            // the client hung up
        } catch (IOException e) {
            if (!closed) {
                GameServer.log("connection: " + e);
            }
        } finally {
            close();
            if (key == null) {
                // no writer was started to close the socket
                try {
                    socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
            server.disconnected(this);
        }
    }

    /**
     * Makes the key the client is sent, K, and the running key both sides use, D[0] = K[0], D[i] = K[i] ^ D[i-1]
     * (the client's own chaining). The length stays below 128 because the client keeps its key positions in a byte.
     */
    private byte[] newKey() {
        byte[] sent = new byte[12 + server.random.nextInt(20)];
        server.random.nextBytes(sent);
        key = sent.clone();
        for (int k = 0; k < key.length - 1; k++) {
            key[k + 1] ^= key[k];
        }
        return sent;
    }

    private byte decrypt(byte b) {
        b = (byte) (b ^ key[readPos++]);
        if (readPos >= key.length) {
            readPos = 0;
        }
        return b;
    }

    private void startWriter(final byte[] sentKey) {
        Thread writer = new Thread(new Runnable() {
            public void run() {
                try {
                    OutputStream out = socket.getOutputStream();
                    // The key frame goes in the clear: E5, length, [n][K0..Kn-1].
                    Packet hello = new Packet(-27).b(sentKey.length);
                    for (int k = 0; k < sentKey.length; k++) {
                        hello.b(sentKey[k]);
                    }
                    out.write(hello.frame());
                    out.flush();
                    while (true) {
                        byte[] f = outgoing.take();
                        if (f == CLOSE) {
                            break;
                        }
                        for (int k = 0; k < f.length; k++) {
                            f[k] = (byte) (f[k] ^ key[writePos++]);
                            if (writePos >= key.length) {
                                writePos = 0;
                            }
                        }
                        out.write(f);
                        out.flush();
                    }
                } catch (Exception e) {
                    // the socket is gone
                    closed = true;
                }
                try {
                    socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }, "gameserver-write");
        writer.setDaemon(true);
        writer.start();
    }
}
