package unnamed;

import calrarel.CalraRel;

public final class RemoteFriend {
    public String id;
    public String name;
    public String shortName;
    public String groupName;
    public String note;
    public int rank;
    public int level;
    public Position position;
    /**
     * Data holder. Only imageSlot is created up front; every other field starts null or zero.
     */
    public ImageSlot imageSlot = new ImageSlot(2, 1);

    static {
        CalraRel.classLoaded("if");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
