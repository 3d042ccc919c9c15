/*
 * Holds three public bytes. The four-argument constructor ignores its first three arguments, sets
 * status to -1 and slot to 0, and stores only value; the no-argument constructor leaves all three
 * at 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class Position2
{
    public byte status;
    public byte slot;
    public byte value;

    static {
        CalraRel.classLoaded("rk");
    }
    
    public Position2(final byte first, final byte second, final byte third, final byte value) {
        this.status = -1;
        this.slot = 0;
        this.value = value;
    }
    
    public Position2() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rk");
    }

    public static void staticSuperCleaningRoutine() {}
}
