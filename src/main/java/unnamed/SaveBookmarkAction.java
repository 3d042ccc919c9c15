/*
 * Saves the text in the dialog box as a bookmark name for the current page, reloads the bookmark
 * folder and the folder addressed by null, and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class SaveBookmarkAction implements Action {
    final MenuPanel owner;

    static {
        CalraRel.classLoaded("fy");
    }

    SaveBookmarkAction(MenuPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        String bookmarkName = MainScreen.dialogBox.getText();
        // Blank input does nothing; a name containing a vertical bar is refused with a message,
        // and the dialog stays open so the user can correct it.
        if (bookmarkName != null && TextUtil.trim(bookmarkName).length() > 0) {
            if (bookmarkName.indexOf("|") >= 0) {
                MainScreen.showMessage(Strings.getInstance().invalidNameMessage, 5);
                return;
            }
            ConfigStore.getInstance().addBookmark(bookmarkName, Settings.currentPage);
            Storage.getInstance().reloadFolder("bookmark");
            Storage.getInstance().reloadFolder(null);
            MainScreen.dismissDialog();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
