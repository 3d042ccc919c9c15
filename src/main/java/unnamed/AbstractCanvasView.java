/*
 * Declares the paint, key and pointer callbacks that a canvas view must implement. It logs its
 * class load through CalraRel with the tag "nk", both in its static initializer and when
 * staticClinitSuperClone is called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Abstract class for canvas views
public abstract class AbstractCanvasView {

    static {
        CalraRel.classLoaded("nk");
    }

    protected abstract void paint(Graphics graphics);

    protected abstract void keyPressed(int keyCode);

    protected abstract void keyReleased(int keyCode);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nk");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
