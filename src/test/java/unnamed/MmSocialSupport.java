package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the MmSocial tests share: driving MainMidlet's menus by keys, and a second player on the wire. */
final class MmSocialSupport {

    private MmSocialSupport() {
    }

    /** Starts MainMidlet against a fresh stand-in server and waits for its login screen. */
    static void start() throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
    }

    /** Logs in from the login screen (both fields empty) and waits for the main menu. */
    static void login(String user, String pass) throws Exception {
        Emulator.keys(user);
        Emulator.key(-2);
        Emulator.keys(pass);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.mainMenu && Dialogs.overlay == null));
    }

    /** The text of the message dialog when it is the open overlay, else "". */
    static String dialogText() {
        return Dialogs.overlay == Dialogs.dialog && Dialogs.dialog.lines != null ? String.join(" ", Dialogs.dialog.lines) : "";
    }

    /** Waits for the message dialog to show a text starting with the given words. */
    static boolean dialogShows(String start) throws Exception {
        return Emulator.until(10000, () -> dialogText().startsWith(start));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Whether the MIDlet has told the platform it is done (notifyDestroyed). */
    static boolean destroyed() throws Exception {
        return (Boolean) field(MainMidlet.instance, javax.microedition.midlet.MIDlet.class, "destroyed");
    }

    /** Turns the main menu's carousel with the right key until the item with the given label is in front. */
    static void mainMenuTo(String label) throws Exception {
        for (int n = 0; n < 8; n++) {
            Object[] items = (Object[]) field(Dialogs.mainMenu, MainMenu.class, "items");
            int selected = (Integer) field(Dialogs.mainMenu, MainMenu.class, "selectedIndex");
            if (((Avatar) items[selected]).name.equals(label)) {
                return;
            }
            Emulator.key(-4);
            Emulator.until(3000, () -> !(Boolean) field(Dialogs.mainMenu, MainMenu.class, "animating"));
        }
        throw new AssertionError("no main menu item " + label);
    }

    /** The labels of the open option menu. */
    static String labels() throws Exception {
        StringBuilder b = new StringBuilder();
        for (Object o : (Vector<?>) field(Dialogs.optionMenu, OptionMenu.class, "items")) {
            b.append(((MenuItem2) o).label).append('|');
        }
        return b.toString();
    }

    /** Opens the screen's left soft-key menu and chooses the item with the given label by keys. */
    static void menu(String label) throws Exception {
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == null));
        Emulator.key(-6);
        assertTrue(Emulator.until(5000, () -> Dialogs.optionMenu.active));
        choose(label);
    }

    /** Moves in the open option menu to the item with the given label and chooses it. */
    static void choose(String label) throws Exception {
        Vector<?> items = (Vector<?>) field(Dialogs.optionMenu, OptionMenu.class, "items");
        int at = -1;
        for (int k = 0; k < items.size(); k++) {
            if (((MenuItem2) items.elementAt(k)).label.equals(label)) {
                at = k;
            }
        }
        assertTrue("menu has " + label + ": " + labels(), at >= 0);
        // The menu wraps around: go the shorter way.
        for (int k = 0; k < Math.min(at, items.size() - at); k++) {
            Emulator.key(at * 2 <= items.size() ? -2 : -1);
        }
        Emulator.key(-5);
    }

    /** Another account on the stand-in server, speaking the wire protocol itself (hello, key, XOR cipher, login). */
    static final class Player {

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
        private final OutputStream out;
        private final byte[] key;
        private int readPos;
        private int writePos;
        final List<Msg> received = new CopyOnWriteArrayList<Msg>();
        int id;

        Player(String name) throws Exception {
            socket = new Socket("127.0.0.1", MainMidlet.port);
            out = socket.getOutputStream();
            out.write(new byte[] {-27, 0, 0});
            DataInputStream d = new DataInputStream(socket.getInputStream());
            d.readByte();
            d.readUnsignedShort();
            key = new byte[d.readByte()];
            d.readFully(key);
            for (int k = 1; k < key.length; k++) {
                key[k] ^= key[k - 1];
            }
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        int type = (byte) (d.readByte() ^ key[next()]);
                        int len = ((d.readByte() ^ key[next()]) & 255) << 8 | (d.readByte() ^ key[next()]) & 255;
                        byte[] body = new byte[len];
                        d.readFully(body);
                        for (int k = 0; k < len; k++) {
                            body[k] ^= key[next()];
                        }
                        received.add(new Msg(type, body));
                    }
                } catch (IOException e) {
                    // closed
                }
            }, "mmsocial-player");
            t.setDaemon(true);
            t.start();
            send(1, w -> {
                w.writeUTF(name);
                w.writeUTF("123456");
                w.writeUTF("2.0.1");
            });
            Msg login = await(3);
            id = login.in().readInt();
        }

        private int next() {
            int k = readPos;
            readPos = (readPos + 1) % key.length;
            return k;
        }

        interface Body {
            void write(DataOutputStream w) throws IOException;
        }

        synchronized void send(int type, Body body) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            body.write(new DataOutputStream(b));
            byte[] payload = b.toByteArray();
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

        /** Waits for the next message of the type not yet taken, and takes it. */
        Msg await(int type) throws Exception {
            Msg[] found = new Msg[1];
            assertTrue("message " + type, Emulator.until(10000, () -> {
                for (Msg m : received) {
                    if (m.type == type) {
                        received.remove(m);
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            }));
            return found[0];
        }

        void close() throws IOException {
            socket.close();
        }
    }
}
