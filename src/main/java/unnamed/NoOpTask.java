/*
 * An Action2 whose execute does nothing. Its constructor ignores its argument, and the class only
 * logs its load with tag "ng".
 */
package unnamed;

import calrarel.CalraRel;

// Action handler - does nothing
final class NoOpTask implements Action2 {

    static {
        CalraRel.classLoaded("ng");
    }

    NoOpTask(GameNetworkHandler2 r) {
    }

    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ng");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
