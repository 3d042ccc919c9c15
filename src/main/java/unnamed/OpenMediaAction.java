/*
 * Opens a media tile's item. For the "openphoto" command it first fills the shared photo list from
 * the sibling tiles in the owner's container. After openEntry it sets whichever of the
 * photoOpened, videoOpened or audioOpened flags in Settings matches the command string.
 */
package unnamed;

import calrarel.CalraRel;

class OpenMediaAction implements Action {
    final MediaTile owner;
    private final ActionItem[] items;
    private final int index;
    static {
        CalraRel.classLoaded("cl");
    }
    OpenMediaAction(MediaTile owner, ActionItem[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }
    public void execute() {
        if (items[index].getCommand().equals("openphoto")) {
            try {
                // Collect the photos shown next to this one
                if (owner.container != null && owner.container.getItems() != null) {
                    ItemList paths = new ItemList();
                    // Only MediaTile siblings whose entry has type 1 and a non-null path are
                    // collected, in container order.
                    for (int i = 0; i < owner.container.getItems().length; i++) {
                        if (owner.container.getItems()[i] instanceof MediaTile) {
                            MediaTile tile = (MediaTile) owner.container.getItems()[i];
                            if (MediaTile.entryOf(tile) != null && MediaTile.entryOf(tile).path != null && MediaTile.entryOf(tile).type == 1) {
                                paths.add(MediaTile.entryOf(tile).path);
                            }
                        }
                    }
                    // The list is kept only for two or more photos; with one or none,
                    // clearPhotoList runs instead. photoIndex is the position whose path matches
                    // the opened one: for paths {A, B, C}, opening B gives 1. With duplicate
                    // paths, the last match wins, and with no match photoIndex keeps its old
                    // value.
                    if (paths != null && paths.size() > 1) { 
                        AppController.photoPaths = new String[paths.size()];
                        for (int j = 0; j < paths.size(); j++) {
                            AppController.photoPaths[j] = (String) paths.get(j);
                            if (AppController.photoPaths[j].equals(items[index].getData().path)) {
                                AppController.photoIndex = j;
                            }
                        }
                        AppController.currentPhotoPath = items[index].getData().path;
                    } else {
                        AppController.clearPhotoList();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Runs whether or not the photo list was built, since any exception while collecting is
        // caught and ignored.
        AppController.openEntry(items[index], AppController.getMainScreen(), false);
        if (items[index].getCommand().equals("openphoto")) {
            Settings.photoOpened = true;
        } else if (items[index].getCommand().equals("openvideo")) {
            Settings.videoOpened = true;
        } else if (items[index].getCommand().equals("openaudio")) {
            Settings.audioOpened = true;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cl");
    }

    public static void staticSuperCleaningRoutine() {}
}
