/*
 * No button of the exit prompt built by ExitPromptAction. It only closes the prompt, switches no
 * screen and leaves Session.exitPending as that action set it.
 */
package unnamed;

import calrarel.CalraRel;

class ExitAction implements Action {
	static {
	CalraRel.classLoaded("ik");
	}final ExitPromptAction owner;

	ExitAction(final ExitPromptAction owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.closePrompt();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ik");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ExitAction.java -------------------------//
