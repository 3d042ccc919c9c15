/*
 * Menu action that asks the GameScreen given at construction to confirm leaving, by calling its
 * confirmExit.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearBoardAction implements Action {

    static {
        CalraRel.classLoaded("ga");
    }

    private GameScreen owner;

    ClearBoardAction(GameScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.confirmExit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ga");
    }

    public static void staticSuperCleaningRoutine() {}

}
