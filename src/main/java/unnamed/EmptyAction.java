/*
 * Action whose execute does nothing and which keeps no state, for places that need an Action with
 * no effect.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction
implements Action {
    static {
        CalraRel.classLoaded("cr");
    }

    EmptyAction(GameScreen gameScreen) {
    }

    @Override
    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
