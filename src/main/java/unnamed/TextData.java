package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Fixed texts of the table screens: emote names (sent as "~" plus the name), the player-count
 * choices of the table settings, and the Binh result labels.
 */
public final class TextData {

    /** One entry per emoticon of the /icon pack ("1".."10"). */
    public static String[] emotes = {"Vui", "Cười", "Buồn", "Khóc", "Giận", "Ngạc nhiên", "Hôn", "Ngủ", "Chào", "Cảm ơn"};

    /** Index i sets the table to i + 2 players. */
    public static String[] kickOptions = {"2 người", "3 người", "4 người", "5 người"};

    /** Binh: a win decided before the chi are compared; index = rank - 1. */
    public static String[] finishedTexts = {"Sảnh rồng", "Đồng hoa", "Năm đôi một sám", "Lục phé bôn", "Ba thùng", "Ba sảnh", "Binh lủng"};

    /** Binh: hand type of one chi; index = rank - 1. */
    public static String[] roundTexts = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh"};

    /** The shop's three tab titles, drawn centred above the list. Their art is not in the tree:
     *  each is a blank (transparent) 100 x 20 image. */
    public static Image[] tabImages = {
        Image.createRGBImage(new int[100 * 20], 100, 20, true),
        Image.createRGBImage(new int[100 * 20], 100, 20, true),
        Image.createRGBImage(new int[100 * 20], 100, 20, true)};
}
