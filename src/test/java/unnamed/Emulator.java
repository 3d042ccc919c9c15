package unnamed;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import gameserver.GameServer;
import gameserver.Launch;

/**
 * Starts a MIDlet in MicroEmulator, headless and in this JVM, drives it with keys and reads what it shows.
 * The saved server address (record store "vtTLIP") points the client at the stand-in game server on this machine,
 * or at a closed local port when no server is to be reachable.
 */
public final class Emulator {

    private Emulator() {
    }

    /** The stand-in server the MIDlet was started against, or null when none is reachable. */
    public static GameServer server;

    /** The local port the stand-in server listens on. */
    public static int serverPort;

    /** The size of the device's screen at the next start. */
    static int width = 240, height = 320;

    /** Starts the MIDlet on a device of width x height against a fresh stand-in server; returns once it runs. */
    public static void start(String midletClass) throws Exception {
        server = new GameServer();
        serverPort = server.start(0);
        launch(midletClass, serverPort);
    }

    /** Starts the MIDlet with its saved server address on a local port where nothing listens. */
    public static void startOffline(String midletClass) throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        launch(midletClass, port);
    }

    private static void launch(String midletClass, int port) throws Exception {
        Launch.startHeadless(new ArrayList<String>(Arrays.asList("--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", String.valueOf(width), String.valueOf(height), midletClass)), "127.0.0.1", port);
    }

    /** Waits up to the given time for the condition to hold; tells whether it did. */
    public static boolean until(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call().booleanValue()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause(50);
        }
        return true;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /**
     * Presses and releases one key, then gives the MIDlet's loop time to see it: before the release it waits (at most
     * 2 s) until the canvas has taken the press and the loop has run a whole frame since, so that on a busy machine
     * two presses of one key are not taken for one.
     */
    public static void key(int code) {
        boolean gm = MIDletBridge.getCurrentMIDlet() instanceof GameMidlet;
        Object canvas = !(current() instanceof DisplayHolder) ? null : gm ? GameCanvas.instance : Dialogs.instance;
        long pressed = System.currentTimeMillis();
        display().keyPressed(code);
        if (canvas != null) {
            try {
                Field input = canvas.getClass().getDeclaredField("lastInputTime");
                input.setAccessible(true);
                long end = pressed + 2000;
                while (input.getLong(canvas) < pressed && System.currentTimeMillis() < end) {
                    pause(5);
                }
                // the frame running now may have begun before the press: the next one sees it
                int frame = frame(gm);
                while ((frame(gm) == frame || frame(gm) == frame + 1) && System.currentTimeMillis() < end) {
                    pause(5);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        pause(Math.max(0, pressed + 120 - System.currentTimeMillis()));
        display().keyReleased(code);
        pause(120);
    }

    /** Touches the screen at x, y and lifts the pointer a few frames later. */
    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        pause(300);
        display().pointerReleased(x, y);
        pause(300);
    }

    private static int frame(boolean gm) {
        return gm ? GameCanvas.frameCounter : Dialogs.frameCounter;
    }

    /** Types digits and letters the way a phone keypad's number keys give them. */
    public static void keys(String digits) {
        for (int i = 0; i < digits.length(); i++) {
            key(digits.charAt(i));
        }
    }

    private static final String[] KEYPAD = {" 0", ".,?!1@-_/:", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};

    /** Types lower-case letters and digits on a multi-tap keypad (GameMidlet's text field, in its abc mode). */
    public static void typeMultiTap(String text) {
        int last = -1;
        for (int i = 0; i < text.length(); i++) {
            int digit = 0;
            while (KEYPAD[digit].indexOf(text.charAt(i)) < 0) {
                digit++;
            }
            if (digit == last) {
                pause(1000);
            }
            for (int tap = KEYPAD[digit].indexOf(text.charAt(i)); tap >= 0; tap--) {
                key('0' + digit);
            }
            last = digit;
        }
        pause(1000);
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
