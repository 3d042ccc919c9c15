package unnamed;

import calrarel.CalraRel;

final class TransferMoneyAction implements Action {

	private final Player player;

	static {
		CalraRel.classLoaded("bw");
	}

	TransferMoneyAction(FriendListScreen guildPanel, Player target) {
		this.player = target;
	}

	public final void execute() {
		GuildScreen panel = GuildScreen.getInstance();
		Player target = this.player;

		// Reuses the single shared GameCanvas.messageDialog, so this setup replaces whatever it held; the
		// target player travels with the submit action.
		GameCanvas.messageDialog.setup("Chuyển tiền", new AmountSubmitAction(panel, target), new NoOpAction(panel), 1);
		GameCanvas.modal = GameCanvas.messageDialog;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
