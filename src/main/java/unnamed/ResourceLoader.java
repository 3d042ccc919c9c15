package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Reads images out of one resource pack at a time (/main, /card.on, /img.on, /icon). The open
 * pack is {@code instance}: openPack (or {@code instance = new ResourceLoader(path)}) opens it,
 * closePack (or {@code instance = null}) drops it. An image is read from the pack folder as
 * path/name (".png" added when the name has no extension). The packs are not shipped, so a
 * missing image is a blank (transparent) image of the size its callers draw from it (the strips it cuts
 * regions from, the frames of a sprite strip), 1x1 for the background and soft-key bar (drawn whole
 * in a screen corner) and 16x16 where no size is known; loadImage never returns null.
 */
public final class ResourceLoader {

	public static ResourceLoader instance;

	/** Sizes of the pack images, as the code cuts them: name, width, height. */
	private static final Object[] SIZES = {
		"bg.png", new int[] {1, 1},
		"soft.png", new int[] {1, 1},
		"check.png", new int[] {12, 36},
		"tick0", new int[] {9, 9},
		"tick1", new int[] {9, 9},
		"iconbig", new int[] {48, 48 * 7},
		"iconsmall", new int[] {32, 32 * 7},
		"stat", new int[] {16, 16 * 4},
		"toi", new int[] {100, 17 * 8},
		"text1", new int[] {68, 18 * 4},
		"text_xito", new int[] {80, 18},
		"player4", new int[] {43, 42},
		"banxito", new int[] {48, 48},
		"player2", new int[] {44, 22},
		"emoticon", new int[] {18, 18 * 25},
		"arrowPopup", new int[] {9, 9},
		"cr", new int[] {12, 12},
		"cr0", new int[] {12, 12},
		"cr1", new int[] {12, 12},
		"crlast", new int[] {12, 12},
	};

	private final String path;

	public ResourceLoader(String path) {
		this.path = path;
	}

	public static void openPack(String path) {
		instance = new ResourceLoader(path);
	}

	public static void closePack() {
		instance = null;
	}

	/** Loads name from the open pack; a missing pack or image gives the blank placeholder. */
	public static Image loadImage(String name) {
		String file = name.indexOf('.') < 0 ? name + ".png" : name;
		InputStream in = instance == null ? null : ResourceLoader.class.getResourceAsStream(instance.path + "/" + file);
		if (in != null) {
			try {
				return Image.createImage(in);
			} catch (Exception e) {
			} finally {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
		for (int i = 0; i < SIZES.length; i += 2) {
			if (SIZES[i].equals(name)) {
				int[] size = (int[]) SIZES[i + 1];
				return blank(size[0], size[1]);
			}
		}
		return blank(16, 16);
	}

	/** A transparent image, so that what is drawn under a missing image stays visible. */
	private static Image blank(int width, int height) {
		return Image.createRGBImage(new int[width * height], width, height, true);
	}
}
