package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads MainMidlet's images from one pack at a time (/main, /card.on, /img.on, /icon). A pack is
 * opened under its path, its images are taken by name, then it is released. An image the pack
 * does not hold is a blank (transparent) image of the size the code cuts it at; the soft-key bar's
 * blank is opaque in the screens' background colour.
 */
public final class ResourceLoader2 {

    public static ResourceLoader2 instance;
    public static ResourceLoader2 loader;
    /** The open pack's images by name; null once the pack is released. */
    public static Hashtable cache;
    public static Hashtable images;
    public static Hashtable packData;
    public static Hashtable groupData;

    private static String path = "/main";

    /** Width and height of the blank that stands in for a missing image, by name. */
    private static final Hashtable sizes = new Hashtable();

    static {
        size("bg.png", 240, 320);
        // The soft-key bar hides the labels of the layer under it, so its blank is opaque.
        sizes.put("soft.png", new int[] { 240, 22, 0xFF032202 });
        size("check.png", 12, 36);
        size("logo.png", 120, 60);
        size("LogoSmall.png", 80, 40);
        size("lg", 100, 60);
        size("iconsmall", 32, 32 * 7);
        size("iconbig", 48, 48 * 7);
        size("stat", 16, 16 * 4);
        size("text1", 68, 18 * 8);
        size("toi", 100, 17 * 8);
        size("player4", 43, 42 * 8);
        size("player2", 44, 22 * 8);
        size("banxito", 48, 48 * 4);
        size("text_xito", 80, 18 * 8);
        size("emoticon", 18, 18 * 20);
        size("arrowPopup", 9, 9 * 4);
        size("arrowup", 13, 11 * 4);
        size("msg0", 24, 16);
        size("msg1", 24, 16);
        size("cr", 240, 240);
    }

    private static void size(String name, int width, int height) {
        sizes.put(name, new int[] { width, height, 0 });
    }

    public ResourceLoader2(String path) {
        setPath(path);
    }

    /** Opens the pack at path; later loads take their images from it. */
    public static void setPath(String path) {
        ResourceLoader2.path = path;
        cache = new Hashtable();
        images = cache;
        packData = cache;
        groupData = cache;
    }

    public static void setBasePath(String path) {
        setPath(path);
    }

    public static void openPack(String path) {
        setPath(path);
    }

    public static void openGroup(String path) {
        setPath(path);
    }

    public static void openArchive(String path) {
        setPath(path);
    }

    public static void load(String path) {
        setPath(path);
    }

    public static void loadPack(String path) {
        setPath(path);
    }

    public static void preload(String path) {
        setPath(path);
    }

    /** Releases the open pack. */
    public static void release() {
        cache = null;
        images = null;
        packData = null;
        groupData = null;
    }

    public static void closePack() {
        release();
    }

    public static void closeArchive() {
        release();
    }

    public static void flush() {
        release();
    }

    /** The image called name in the open pack (a file name may carry ".png"). */
    public static Image loadImage(String name) {
        Hashtable pack = cache;
        Image image = pack != null ? (Image) pack.get(name) : null;
        if (image == null) {
            image = readImage(path + "/" + name);
            if (image == null && !name.endsWith(".png")) {
                image = readImage(path + "/" + name + ".png");
            }
            if (image == null) {
                int[] size = (int[]) sizes.get(name);
                int width = size != null ? size[0] : 16;
                int height = size != null ? size[1] : 16;
                int[] pixels = new int[width * height];
                for (int i = 0; size != null && i < pixels.length; i++) {
                    pixels[i] = size[2];
                }
                image = Image.createRGBImage(pixels, width, height, true);
            }
            if (pack != null) {
                pack.put(name, image);
            }
        }
        return image;
    }

    public static Image getImage(String name) {
        return loadImage(name);
    }

    private static Image readImage(String resource) {
        try {
            InputStream in = ResourceLoader2.class.getResourceAsStream(resource);
            if (in != null) {
                try {
                    return Image.createImage(in);
                } finally {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
