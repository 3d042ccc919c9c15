/*
 * Dismisses the open dialog and then calls refresh() on whichever screen is current, so the
 * refresh runs after the dialog is gone.
 */
package unnamed;

import calrarel.CalraRel;

class CloseCurrentAction implements Action{
    static {
        CalraRel.classLoaded("cg");
    }
    public void execute() {
        AppController.dismissDialog();
        AppController.getCurrentScreen().refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cg");
    }

    public static void staticSuperCleaningRoutine() {}
}
