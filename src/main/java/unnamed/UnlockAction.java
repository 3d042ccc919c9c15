/*
 * Hides the menu, then opens an input prompt titled UNLOCK with a preset value and a ResetAction
 * bound to this action as its handler.
 */
package unnamed;

import calrarel.CalraRel;

class UnlockAction implements Action {
    static {
        CalraRel.classLoaded("c");
    }
    final ConfigStore owner;
    UnlockAction(ConfigStore owner) {
        this.owner = owner;
    }
    public void perform(){
        AppController.hideMenu();
        AppController.showInput("UNLOCK", String.valueOf(8731), new ResetAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {}
}
