/*
 * Shows the loading state, then asks Storage to open the entry's path. For a type-1 entry it first
 * builds the shared photo list from the owner's rows, as OpenMediaAction does from tiles.
 */
package unnamed;

import calrarel.CalraRel;

class OpenMediaListAction implements Action {
    final EntryListScreen owner;
    private final ListRow item;
    static {
        CalraRel.classLoaded("cm");
    }
    OpenMediaListAction(EntryListScreen owner, ListRow item) {
        this.owner = owner;
        this.item = item;
    }
    public void execute() {
        AppController.setLoading(true);
        // item.getEntry() is dereferenced here and in the open call, so it must be non-null.
        if (item.getEntry().type == 1) {            
            try {
                // Collect the photos of the list
                if (owner.rows != null && owner.rows.size() > 0) {
                    ItemList paths = new ItemList();
                    for (int i = 0; i < owner.rows.size(); i++) {
                        if (owner.rows.get(i) instanceof ListRow) {
                            ListRow row = (ListRow) owner.rows.get(i);
                            if (row.getEntry() != null && row.getEntry().path != null && row.getEntry().type == 1) {
                                paths.add(row.getEntry().path);
                            }
                        }
                    }
                    // With at least two photos, photoPaths is refilled in row order and photoIndex
                    // set to the opened entry's position; otherwise the list is cleared. Any
                    // exception in this block is ignored, so Storage.open still runs.
                    if (paths != null && paths.size() > 1) { 
                        AppController.photoPaths = new String[paths.size()];
                        for (int j = 0; j < paths.size(); j++) {
                            AppController.photoPaths[j] = (String) paths.get(j);
                            if (AppController.photoPaths[j].equals(item.getEntry().path)) {
                                AppController.photoIndex = j;
                            }
                        }
                        AppController.currentPhotoPath = item.getEntry().path;
                    } else {
                        AppController.clearPhotoList();
                    }
                }
            } catch (Exception e) {
            }
        }
        Storage.getInstance().open(item.getEntry().path);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cm");
    }

    public static void staticSuperCleaningRoutine() {}
}
