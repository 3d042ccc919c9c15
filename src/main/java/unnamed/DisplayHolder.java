/*
 * Forwards each Canvas callback to whichever view was last set, and drops paint, key and pointer
 * events while no view is set.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one Canvas the phone shows: it hands paint, keys and pointer on to the loop of the running
 * version (GameMidlet's GameCanvas or MainMidlet's Dialogs).
 */
public class DisplayHolder extends Canvas {

    public static final DisplayHolder instance;

    /**
     * The next three fields alias instance, so all four refer to the same Canvas object.
     */
    public static final DisplayHolder display;

    public static final DisplayHolder canvas;

    public static final DisplayHolder screen;

    private AbstractCanvasView view;

    static {
        instance = new DisplayHolder();
        display = instance;
        canvas = instance;
        screen = instance;
    }

    /**
     * Replaces the target of every later callback; passing null makes the holder ignore paint and
     * input.
     */
    public void setCanvas(AbstractCanvasView view) {
        this.view = view;
    }

    protected void paint(Graphics graphics) {
        // With no view set, paint draws nothing at all.
        if (view != null) {
            view.paint(graphics);
        }
    }

    protected void keyPressed(int keyCode) {
        if (view != null) {
            view.keyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (view != null) {
            view.keyReleased(keyCode);
        }
    }

    /**
     * Pointer coordinates are passed through unchanged, in the Canvas's own coordinate system.
     */
    protected void pointerPressed(int x, int y) {
        if (view != null) {
            view.pointerPressed(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (view != null) {
            view.pointerDragged(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (view != null) {
            view.pointerReleased(x, y);
        }
    }
}
