/*
 * Base for input handlers bound to a view: the final methods receive raw key, pointer, scroll and
 * pan input, filter it by the view's state, and pass it on to subclass hooks or to the view.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ScreenController {
    protected View view;

    static {
        CalraRel.classLoaded("gg");
    }

    public abstract void onKeyPress(int key);

    public abstract void onRelease();

    public abstract void onPointerPress(int x, int y);

    public abstract void onPointerDrag(int x, int y);

    /**
     * A key press only needs a view to exist; the pointer, scroll and pan methods also need the
     * view to be active.
     */
    final void pressKey(int key) {
        if (this.view == null) {
            return;
        }
        // The repaint flag is set before the hook runs, so key and pointer presses always mark the
        // view; drags, scrolls and pans do not.
        this.view.needsRepaint = true;
        onKeyPress(key);
    }

    final void pointerPress(int x, int y) {
        if (this.view != null && this.view.isActive()) {
            this.view.needsRepaint = true;
            onPointerPress(x, y);
        }
    }

    final void pointerDrag(int x, int y) {
        if (this.view != null && this.view.isActive()) {
            onPointerDrag(x, y);
        }
    }

    final void scroll(int amount) {
        if (this.view != null && this.view.isActive()) {
            // The amount is negated, so scroll(5) calls scrollBy(-5); pan does the same with
            // panBy.
            this.view.scrollBy(-amount);
        }
    }

    final void pan(int amount) {
        if (this.view != null && this.view.isActive()) {
            this.view.panBy(-amount);
        }
    }

    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
