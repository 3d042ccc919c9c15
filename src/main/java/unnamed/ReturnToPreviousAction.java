/*
 * Adapts AppController.returnToPrevious to the Action interface so a button or MenuCommand can
 * hold it.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToPreviousAction implements Action {
    static {
        CalraRel.classLoaded("ce");
    }
    public void execute() {
        AppController.returnToPrevious();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {}
}
