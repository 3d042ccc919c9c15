/*
 * Action that, when executed, joins the guild whose badge index is held in the static
 * GuildScreen.info, reading that shared state at the moment it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class BoardRefreshAction
implements Action {
    private GuildScreen owner;

    static {
        CalraRel.classLoaded("cj");
    }

    BoardRefreshAction(GuildScreen guildScreen) {
        this.owner = guildScreen;
    }

    @Override
    public final void execute() {
        GuildScreen.joinGuild(GuildScreen.info.badge.index);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
