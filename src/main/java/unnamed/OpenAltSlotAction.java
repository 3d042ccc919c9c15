/*
 * When run, passes the badge index of the group given at construction to GuildScreen.joinGuild,
 * after calling GuildScreen.getInstance and discarding its result.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenAltSlotAction implements Action {

	private final GroupInfo group;

	static {
		CalraRel.classLoaded("by");
	}

	OpenAltSlotAction(FriendListScreen guildPanel, GroupInfo target) {
		this.group = target;
	}

	public final void execute() {
		GuildScreen.getInstance();
		GuildScreen.joinGuild(this.group.badge.index);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("by");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
