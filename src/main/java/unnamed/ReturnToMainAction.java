/*
 * Adapts AppController.returnToMain to the Action interface so a button or MenuCommand can hold
 * it.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToMainAction implements Action {
    static {
        CalraRel.classLoaded("cf");
    }
    public void execute() {
        AppController.returnToMain();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {}
}
