/*
 * Rebuilds the list from scratch: title and info items, the top-list and name commands and a
 * spacer line, then passes the list's entries to setEntry with 13.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadAction implements Action {

	final MenuList list;

	static {
		CalraRel.classLoaded("wg");
	}

	ReloadAction(MenuList list) {
		this.list = list;
	}

	public void execute() {
		list.clearItems();
		list.addItem(Config.titleItem());
		list.addItem(Config.infoItem());
		list.addItem(Commands.topListCommand);
		list.addItem(Commands.nameCommand);
		list.addItem(Spacer.line);
		list.setEntry(13,
				MenuList.entriesOf(list));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
