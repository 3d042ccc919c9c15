package unnamed;

import calrarel.CalraRel;

/**
 * A guild record (server ops 81 and 83): name, info line, owner (title), member count (avatarId),
 * money, level (value1 and percent value3), founding date (description), and the badge, whose
 * index is the guild id.
 */
public final class GroupInfo {
    public String name;
    public String displayName;
    public String title;
    public String info;
    public String description;
    public int avatarId;
    public int money;
    public IntTriple level;
    /**
     * Data holder. Only badge is created up front; every other field starts null or zero.
     */
    public ImageSlot badge = new ImageSlot(2, 1);

    static {
        CalraRel.classLoaded("if");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
