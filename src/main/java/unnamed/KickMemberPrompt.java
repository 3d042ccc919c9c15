/*
 * Asks before removing a member: running it shows a confirm dialog naming the player and passes
 * that dialog a KickMemberConfirm built from this prompt and the same player.
 */
package unnamed;

import calrarel.CalraRel;

final class KickMemberPrompt implements Action {

	/**
	 * Package-visible so that KickMemberConfirm can reach the list screen through the prompt.
	 */
	final FriendListScreen owner;
	private final Player player;

	static {
		CalraRel.classLoaded("bt");
	}

	KickMemberPrompt(FriendListScreen owner, Player target) {
		this.owner = owner;
		this.player = target;
	}

	public final void execute() {
		GameCanvas.showConfirmDialog(
				"Bạn có chắc muốn mời " + this.player.name + " ra khỏi bang hội không?",
				new KickMemberConfirm(this, this.player));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
