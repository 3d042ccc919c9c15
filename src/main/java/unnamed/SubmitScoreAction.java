/*
 * Closes the popup, shows progress and submits the selected list text, parsed as a long, to
 * Storage; a set score listener then receives that text and the first item's text.
 */
package unnamed;

import calrarel.CalraRel;

class SubmitScoreAction implements Action {

	final SubmitScreen screen;

	static {
		CalraRel.classLoaded("wc");
	}

	SubmitScoreAction(SubmitScreen screen) {
		this.screen = screen;
	}

	public void execute() {
		AppController.closePopup();
		AppController.showProgress();

		// A non-numeric selection throws NumberFormatException here, before anything is submitted
		// or reported.
		Storage.getInstance().submitId(
				Long.parseLong(SubmitScreen.formOf(screen).list.getSelected().getText()));

		if (AppController.scoreListener != null)
			AppController.scoreListener.submitted(SubmitScreen.formOf(screen).list.getSelected().getText(),
					SubmitScreen.formOf(screen).list.getFirst().getText());

		AppController.closePopup();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
