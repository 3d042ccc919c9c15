/*
 * Saves the shared input's text when it is non-null and not blank after trimming: id 0 creates an
 * entry and any other id renames that entry, and the untrimmed text is stored. It then updates the
 * name, closes the popup and confirms; blank input does nothing.
 */
package unnamed;

import calrarel.CalraRel;

class SaveNameAction2 implements Action {

	private final long id;

	static {
		CalraRel.classLoaded("wr");
	}

	SaveNameAction2(long l) {
		this.id = l;
	}

	public void execute() {
		if ((AppController.input.getText() != null)
				&& (TextUtil.trim(AppController.input.getText()).length() > 0)) {
			if (id == 0)
				Storage.getInstance().createEntry(AppController.input.getText(),
						null);
			else
				Storage.getInstance().renameEntry(AppController.input.getText(), id);

			AppController.updateName(AppController.input.getText(), null);
			AppController.closePopup();

			AppController.showMessage(Strings
					.getInstance().nameSavedText);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
