/*
 * Action that passes its owning CommandScreen to CommandScreen.triggerRefresh when executed and
 * holds no other state.
 */
package unnamed;

import calrarel.CalraRel;

class hu implements Action {
    final CommandScreen owner;

    static {
        CalraRel.classLoaded("hu");
    }

    hu(final CommandScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        CommandScreen.triggerRefresh(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
