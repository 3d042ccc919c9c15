/*
 * Checks the text of the shared input: it must start with '#', be at least six characters long
 * including it, and after it hold only ASCII letters, digits, '.' and '_'. A failure shows an
 * alert and leaves the input open; a valid name closes it, shows progress and sends "ME " plus the
 * name, with ShowInfoAction2 as the follow-up action.
 */
package unnamed;

import calrarel.CalraRel;

class NameValidateAction implements Action {
	
	final NameEntryAction entryAction;

	static {
		CalraRel.classLoaded("wp");
	}

	NameValidateAction(NameEntryAction entryAction) {
		this.entryAction = entryAction;
	}

	public void execute() {
		String x = AppController.input.getText();

		if (x != null) {

			// A missing '#' is added first, so "abcde" becomes "#abcde" and passes the length
			// test, while "abcd" fails it.
			if (x.length() == 0 || x.charAt(0) != '#')
				x = (new StringBuffer().append('#').append(x)).toString();

			if (x.length() > 5) {
				int l = x.length();

				// Starts at 1 so the '#' prefix is not checked.
				for (int i = 1; i < l; i++) {
					if (((x.charAt(i) < 'a') || (x.charAt(i) > 'z'))
							&& ((x.charAt(i) < 'A') || (x.charAt(i) > 'Z'))
							&& ((x.charAt(i) < '0') || (x.charAt(i) > '9'))
							&& (x.charAt(i) != '.')
							&& (x.charAt(i) != '_')) {
						AppController.showAlert(Strings.getInstance().invalidNameText, 5);

						return;
					}
				}
			} else {
				AppController.showAlert(Strings.getInstance().nameTooShortText, 5);

				return;
			}
		} else {
			AppController.showAlert(Strings.getInstance().nameTooShortText, 5);

			return;
		}

		AppController.closeInput();
		AppController.showProgress();

		AppController.sendMessage((new StringBuffer().append("ME ").append(x))
				.toString(),
				String.valueOf(8731), new ShowInfoAction2(this));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
