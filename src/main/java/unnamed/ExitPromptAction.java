/*
 * Flags a pending exit in Session before asking the exit question. Yes runs ConfirmExitAction,
 * which closes the prompt and switches screen; no runs ExitAction, which only closes it.
 */
package unnamed;

import calrarel.CalraRel;

class ExitPromptAction implements Action {
	static {
	CalraRel.classLoaded("il");
	}public void execute() {
		Session.exitPending = true;

		AppController
				.showDialog(
						Strings.getInstance().exitPrompt,

						new String[] { Strings.getInstance().yesLabel, Strings.getInstance().noLabel },
						new Action[] { new ConfirmExitAction(ExitPromptAction.this),
								new ExitAction(ExitPromptAction.this) },
						1);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("il");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ExitPromptAction.java -------------------------//
