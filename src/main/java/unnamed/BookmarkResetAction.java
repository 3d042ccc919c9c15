/*
 * Clears every stored bookmark, reloads both the bookmark folder and the folder addressed by null
 * so each is read again after the change, and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class BookmarkResetAction implements Action {
    final BookmarkList owner;

    static {
        CalraRel.classLoaded("fw");
    }

    BookmarkResetAction(BookmarkList owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        ConfigStore.getInstance().clearBookmarks();
        Storage.getInstance().reloadFolder("bookmark");
        Storage.getInstance().reloadFolder(null);
        MainScreen.dismissDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
