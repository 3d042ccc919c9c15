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
 * A second player for the GmSocial tests: a bare connection to the stand-in server the MIDlet was started against,
 * speaking the client's framing and XOR cipher, so another account can log in, send and receive.
 */
final class GmSocialPeer {

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final byte[] key;
    private int readPos;
    private int writePos;
    private final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();

    /** Connects to the server the MIDlet uses and logs in with the stand-in's password. */
    GmSocialPeer(String name) throws Exception {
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
        Thread reader = new Thread(this::readLoop, "peer-" + name);
        reader.setDaemon(true);
        reader.start();
        send(1, d -> {
            d.writeUTF(name);
            d.writeUTF("123456");
            d.writeUTF("2.0.1");
        });
        expect(3);
    }

    interface Body {
        void write(DataOutputStream d) throws IOException;
    }

    synchronized void send(int type, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.write(new DataOutputStream(bytes));
        byte[] b = bytes.toByteArray();
        byte[] f = new byte[3 + b.length];
        f[0] = (byte) type;
        f[1] = (byte) (b.length >> 8);
        f[2] = (byte) b.length;
        System.arraycopy(b, 0, f, 3, b.length);
        for (int k = 0; k < f.length; k++) {
            f[k] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        out.write(f);
        out.flush();
    }

    /** Waits for the next message of this type (others are skipped) and gives its body. */
    DataInputStream expect(int type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Object[] m = received.poll(200, TimeUnit.MILLISECONDS);
            if (m != null && ((Integer) m[0]).intValue() == type) {
                return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
            }
        }
        throw new AssertionError("peer got no message " + type);
    }

    void close() throws IOException {
        socket.close();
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
                int len = (decrypt(in.readByte()) & 255) << 8 | decrypt(in.readByte()) & 255;
                byte[] body = new byte[len];
                in.readFully(body);
                for (int k = 0; k < len; k++) {
                    body[k] = decrypt(body[k]);
                }
                received.add(new Object[] {type, body});
            }
        } catch (IOException e) {
            // closed
        }
    }

    // ---- driving GameMidlet as a user does ----

    /** The text of the OK/confirm dialog on show, or "". */
    static String okText() {
        return GameCanvas.modal == GameCanvas.okDialog ? String.join(" ", GameCanvas.okDialog.lines) : "";
    }

    /** Waits for the OK dialog to show text that starts with the given words (not the wait dialog). */
    static boolean okShows(String start) throws Exception {
        return Emulator.until(10000, () -> okText().startsWith(start));
    }

    /** From the login screen, logs in with the stand-in's password and waits for the lobby. */
    static void login(String name) throws Exception {
        if (!Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen)) {
            throw new AssertionError("no login screen");
        }
        Emulator.typeMultiTap(name);
        Emulator.key(-2);
        Emulator.key('#');
        Emulator.key('#');
        Emulator.keys("123456");
        Emulator.key(-5);
        if (!Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu)) {
            throw new AssertionError("no lobby: " + okText());
        }
    }

    /** Turns the lobby's ring with the right key until the tile with this label is selected, then opens it. */
    static void openTile(String label) throws Exception {
        java.lang.reflect.Field items = LobbyScreen.class.getDeclaredField("items");
        java.lang.reflect.Field selected = LobbyScreen.class.getDeclaredField("selectedIndex");
        java.lang.reflect.Field animating = LobbyScreen.class.getDeclaredField("animating");
        items.setAccessible(true);
        selected.setAccessible(true);
        animating.setAccessible(true);
        Object lobby = GameCanvas.mainMenu;
        for (int turn = 0; turn < 8; turn++) {
            Emulator.until(5000, () -> !animating.getBoolean(lobby));
            Object[] tiles = (Object[]) items.get(lobby);
            if (((AvatarSprite) tiles[selected.getInt(lobby)]).label.equals(label)) {
                Emulator.key(-7);
                return;
            }
            Emulator.key(-4);
        }
        throw new AssertionError("no tile " + label);
    }

    /** In the open popup menu, moves down to the item with this label and runs it. */
    static void choose(String label) throws Exception {
        java.lang.reflect.Field f = PopupMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        if (!Emulator.until(5000, () -> GameCanvas.loadingScreen.active)) {
            throw new AssertionError("no menu");
        }
        java.util.Vector<?> items = (java.util.Vector<?>) f.get(GameCanvas.loadingScreen);
        for (int row = 0; row < items.size(); row++) {
            if (((MenuItem) items.elementAt(row)).label.equals(label)) {
                for (int k = 0; k < row; k++) {
                    Emulator.key(-2);
                }
                Emulator.key(-5);
                return;
            }
        }
        throw new AssertionError("no item " + label + " in the menu");
    }

    /** The labels of the open popup menu. */
    static String menuLabels() throws Exception {
        java.lang.reflect.Field f = PopupMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object o : (java.util.Vector<?>) f.get(GameCanvas.loadingScreen)) {
            b.append(b.length() == 0 ? "" : ", ").append(((MenuItem) o).label);
        }
        return b.toString();
    }
}
