/*
 * When run, passes the badge index of the player given at construction to GuildScreen.requestInfo,
 * after calling GuildScreen.getInstance and discarding its result.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenSlotAction implements Action {

	private final Player player;

	static {
		CalraRel.classLoaded("bx");
	}

	OpenSlotAction(FriendListScreen guildPanel, Player target) {
		this.player = target;
	}

	public final void execute() {
		GuildScreen.getInstance();
		GuildScreen.requestInfo(this.player.badge.index);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
