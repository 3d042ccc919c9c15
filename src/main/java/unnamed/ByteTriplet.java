/*
 * Holds three public bytes; the four-argument constructor sets first to -1, second to 0 and third
 * to value, and the no-argument one leaves all three at 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class ByteTriplet {
    public byte first;
    public byte second;
    public byte third;

    static {
        CalraRel.classLoaded("hv");
    }

    public ByteTriplet(final byte b0, final byte b1, final byte b2, final byte value) {
        this.first = -1;
        this.second = 0;
        this.third = value;
    }

    public ByteTriplet() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
