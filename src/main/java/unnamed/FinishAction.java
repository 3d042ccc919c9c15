/*
 * Action that calls finish on the Spacer passed at construction. That Spacer must be non-null,
 * because execute uses it without a check.
 */
package unnamed;

import calrarel.CalraRel;

class FinishAction implements Action {
	static {
	CalraRel.classLoaded("i");
	}final Spacer screen;

	FinishAction(Spacer screen) {
		this.screen = screen;
	}

	public void execute() {
		this.screen.finish();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("i");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: FinishAction.java -------------------------//
