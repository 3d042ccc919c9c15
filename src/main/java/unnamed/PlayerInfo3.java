/*
 * Holds one player's values in public fields that other classes fill and read; apart from the
 * static load hooks it has no behaviour.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerInfo3 {

    public byte kind;
    public byte level;
    public byte seat;
    public int money;
    public String nickname;
    public boolean ready;
    public boolean locked;

    static {
        CalraRel.classLoaded("nn");
    }

    public static void initStatic() {
        CalraRel.classLoaded("nn");
    }

    public static void clearStatic() {
    }
}
