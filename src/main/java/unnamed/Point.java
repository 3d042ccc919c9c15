/*
 * Mutable int coordinate pair with extra step and rank fields; no constructor sets step, so it
 * starts at 0, and CardRequest uses instances as its animation offset and speed.
 */
package unnamed;

import calrarel.CalraRel;

public final class Point {
    public int x;
    public int y;
    public int step;
    public int rank;

    static {
        CalraRel.classLoaded("ie");
    }

    public Point(final int x, final int y, final int rank) {
        this.x = x;
        this.y = y;
        this.rank = rank;
    }

    public Point() {
        this.x = 0;
        this.y = 0;
    }

    public Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ie");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
