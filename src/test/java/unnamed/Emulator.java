package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a MIDlet in MicroEmulator, headless and in this JVM, drives it with keys and reads its screen.
 * Run as a program it plays a script: java unnamed.Emulator MIDletClass [wait ms | key code | text s | shot file.png]...
 */
public final class Emulator {

    private Emulator() {
    }

    /** Starts the MIDlet on a 240x320 device with record stores in memory; returns once it runs. */
    public static void start(String midletClass) {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "320", midletClass});
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /** Presses and releases one key, then gives the MIDlet's loop time to see it. */
    public static void key(int code) {
        display().keyPressed(code);
        pause(120);
        display().keyReleased(code);
        pause(120);
    }

    /** Types digits and letters the way a phone keypad's number keys give them. */
    public static void keys(String digits) {
        for (int i = 0; i < digits.length(); i++) {
            key(digits.charAt(i));
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Paints the current screen into an image, as the phone would show it. */
    public static BufferedImage screen() {
        Displayable shown = current();
        int width = shown.getWidth();
        int height = shown.getHeight();
        Image image = Image.createImage(width, height);
        display().paint(image.getGraphics());
        int[] argb = new int[width * height];
        image.getRGB(argb, 0, width, 0, 0, width, height);
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, width, height, argb, 0, width);
        return out;
    }

    public static void shot(String file) throws Exception {
        ImageIO.write(screen(), "png", new File(file));
    }

    public static void main(String[] args) throws Exception {
        start(args[0]);
        for (int i = 1; i + 1 < args.length; i += 2) {
            String verb = args[i];
            String value = args[i + 1];
            if (verb.equals("wait")) {
                pause(Long.parseLong(value));
            } else if (verb.equals("key")) {
                key(Integer.parseInt(value));
            } else if (verb.equals("text")) {
                keys(value);
            } else if (verb.equals("shot")) {
                shot(value);
                System.out.println("screen " + current() + " -> " + value);
            }
        }
        System.exit(0);
    }
}
