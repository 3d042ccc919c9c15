/*
 * Clears the list cache entry named "olaList" and then reloads the main screen's list, in that
 * order, so the reload runs with that entry gone.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadListAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("go");
    }

    ReloadListAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        MainScreen.listCache.clear("olaList");
        MainScreen.reloadList();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("go");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
