/*
 * Yes handler of the exit prompt built by ExitPromptAction. It closes that prompt first and then
 * switches the app to screen 9.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmExitAction implements Action {
	static {
	CalraRel.classLoaded("ip");
	}final ExitPromptAction owner;

	ConfirmExitAction(final ExitPromptAction owner) {
		this.owner = owner;
	}

	public void execute() {
		AppController.closePrompt();
		AppController.switchScreen((short) 9);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ip");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ConfirmExitAction.java -------------------------//
