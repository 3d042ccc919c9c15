/*
 * An Action whose execute does nothing; its constructor ignores the handler, and loading the class
 * only reports "dw".
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction2 implements Action {
    static {
        CalraRel.classLoaded("dw");
    }

    NoOpAction2(GameNetworkHandler handler) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
