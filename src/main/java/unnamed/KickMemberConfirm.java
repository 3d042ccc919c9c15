/*
 * Carries out the removal of a member from the prompt's list screen. The player leaves the owner's
 * friends vector, the selection resets, the player's id goes to the session, and the current
 * screen is cleared.
 */
package unnamed;

import calrarel.CalraRel;

final class KickMemberConfirm implements Action {

	private KickMemberPrompt prompt;
	private final Player player;

	static {
		CalraRel.classLoaded("bu");
	}

	KickMemberConfirm(KickMemberPrompt prompt, Player target) {
		this.prompt = prompt;
		this.player = target;
	}

	public final void execute() {
		this.prompt.owner.friends.removeElement(this.player);
		// The selection returns to 0 after the removal, so it cannot point past the shortened
		// list.
		this.prompt.owner.selectedIndex = 0;
		Session.getInstance().sendIntH(this.player.id);
		GameCanvas.clearCurrentScreen();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
