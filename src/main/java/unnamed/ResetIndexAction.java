package unnamed;

import calrarel.CalraRel;

/**
 * Action that sets the owning CardTableScreen's selectedIndex to -1, which is below any valid
 * index.
 */
final class ResetIndexAction implements Action {
	private CardTableScreen owner;
	
	ResetIndexAction(CardTableScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		this.owner.selectedIndex = -1;
	}

	static {
		CalraRel.classLoaded("hc");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
