/*
 * Dialog action that closes the current dialog when executed and stores nothing from its owner.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissAction7 implements Action2 {

    static {
        CalraRel.classLoaded("nu");
    }

    DismissAction7(GameNetworkHandler2 owner) {
    }

    public final void execute() {
        Dialogs.closeDialog();
    }

    public static void initStatic() {
        CalraRel.classLoaded("nu");
    }

    public static void clearStatic() {
    }
}
