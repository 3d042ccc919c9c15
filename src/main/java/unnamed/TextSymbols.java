package unnamed;

/**
 * Chat texts drawn as pictures: "~" plus one of symbols is an emotion (the /icon animations
 * "1".."10"), a line equal to one of terms is drawn as that frame of the emoticon strip (one per
 * cell of the emoticon picker).
 */
public final class TextSymbols {

    public static String[] symbols = TextData.emotes;

    public static String[] terms = {":)", ":(", ":D", ";)", ":P", ":O", ":x", ":((", ":))", "B-)",
            ":-/", ":-*", ">:)", ":|", "=))", ":-?", "8-|", ":-S", ":-&", "I-)",
            ":-h", "=D>", ":-<", "@};-", "(:|"};
}
