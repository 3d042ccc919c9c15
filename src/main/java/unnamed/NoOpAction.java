/*
 * Action that does nothing when executed and keeps no reference to the GuildScreen passed to its
 * constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction
implements Action {
    static {
        CalraRel.classLoaded("cn");
    }

    NoOpAction(GuildScreen guildScreen) {
    }

    @Override
    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
