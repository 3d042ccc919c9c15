/*
 * A plain holder for one seat's player data: name, seat number, status and level bytes, ready and
 * finished flags, and a score. It has no behaviour beyond the classLoaded call in its static block
 * and staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

public final class SeatInfo {
    public String name;
    public boolean finished;
    public byte seat;
    public byte status;
    public boolean ready;
    public int score;
    public byte level;

    static {
        CalraRel.classLoaded("ec");
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ec");
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {
    }
}
