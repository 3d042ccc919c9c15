/*
 * Base class for drawable objects: subclasses must implement paint, and update is an empty
 * per-frame hook they may override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Renderable {

    public abstract void paint(Graphics g);

    public void update() {
    }

    static {
        CalraRel.classLoaded("ha");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ha");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
