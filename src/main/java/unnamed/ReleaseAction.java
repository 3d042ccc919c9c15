/*
 * Returns from a GuildScreen to the screen it came from by entering owner.parent and then clearing
 * that reference; parent must be non-null when this runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseAction implements Action {

    static {
        CalraRel.classLoaded("fv");
    }

    private GuildScreen owner;

    ReleaseAction(GuildScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.parent.onEnter();
        this.owner.parent = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fv");
    }

    public static void staticSuperCleaningRoutine() {}

}
