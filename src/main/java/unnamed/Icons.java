package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Fixed texts and images of the game screens: emotion names (sent and shown as "~" plus the
 * name), the chat symbols drawn as emoticons, the player-count choices of the table settings,
 * the Binh result labels and the shop's tab titles.
 */
public final class Icons {

	/** One per emotion animation of the /icon pack ("1".."10"). */
	public static String[] emotions = {"Vui", "C\u01b0\u1eddi", "Bu\u1ed3n", "Kh\u00f3c", "Gi\u1eadn", "Ng\u1ea1c nhi\u00ean", "H\u00f4n", "Ng\u1ee7", "Ch\u00e0o", "C\u1ea3m \u01a1n"};

	/** Chat words drawn as the frames of the emoticon strip, one per cell of the emoticon panel. */
	public static String[] iconNames = {":)", ":(", ":D", ";)", ":P", ":O", ":x", ":((", ":))", "B-)",
			":-/", ":-*", ">:)", ":|", "=))", ":-?", "8-|", ":-S", ":-&", "I-)",
			":-h", "=D>", ":-<", "@};-", "(:|"};

	/** Index i sets the table to i + 2 players. */
	public static String[] seatLabels = {"2 ng\u01b0\u1eddi", "3 ng\u01b0\u1eddi", "4 ng\u01b0\u1eddi", "5 ng\u01b0\u1eddi"};

	/** Binh: a win decided before the chi are compared; index = rank - 1. */
	public static String[] bonusLabels = {"S\u1ea3nh r\u1ed3ng", "\u0110\u1ed3ng hoa", "N\u0103m \u0111\u00f4i m\u1ed9t s\u00e1m", "L\u1ee5c ph\u00e9 b\u00f4n", "Ba th\u00f9ng", "Ba s\u1ea3nh", "Binh l\u1ee7ng"};

	/** Binh: hand type of one chi; index = rank - 1. */
	public static String[] resultLabels = {"M\u1eadu th\u1ea7u", "\u0110\u00f4i", "Th\u00fa", "S\u00e1m c\u00f4", "S\u1ea3nh", "Th\u00f9ng", "C\u00f9 l\u0169", "T\u1ee9 qu\u00fd", "Th\u00f9ng ph\u00e1 s\u1ea3nh"};

	/** The shop's three tab titles; their art is not in the tree, so each is a blank (transparent) 100 x 20 image. */
	public static Image[] images = {Image.createRGBImage(new int[2000], 100, 20, true), Image.createRGBImage(new int[2000], 100, 20, true),
			Image.createRGBImage(new int[2000], 100, 20, true)};
}
