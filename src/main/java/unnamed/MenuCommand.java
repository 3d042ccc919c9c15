/*
 * Pairs a menu label with the Action run for it. The constructor sets only label and action,
 * leaving index at 0 and enabled true.
 */
package unnamed;

import calrarel.CalraRel;

public class MenuCommand {

    public String label = "";
    public Action action = null;
    public int index = 0;
    public boolean enabled = true;

    static {
        CalraRel.classLoaded("by");
    }

    public MenuCommand(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("by");
    }

    public static void staticSuperCleaningRoutine() {}
}
