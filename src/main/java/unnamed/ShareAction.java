/*
 * Shows the share question with share and no buttons. Share runs a ShareConfirmAction created with
 * this action, and no runs the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ShareAction implements Action {
	static {
	CalraRel.classLoaded("in");
	}public void execute() {
		AppController.showDialog(
				Strings.getInstance().sharePrompt,

				new String[] { Strings.getInstance().shareLabel,

				Strings.getInstance().noLabel },

				new Action[] { new ShareConfirmAction(ShareAction.this),
						AppController.cancelAction }, 1);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("in");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ShareAction.java -------------------------//
