/*
 * Action that calls joinTable on the TableListScreen it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class TableRefreshAction2 implements Action2
{
    private TableListScreen account;

    static {
        CalraRel.classLoaded("ro");
    }
    
    TableRefreshAction2(final TableListScreen account) {
        this.account = account;
    }
    
    @Override
    public void execute() {
        this.account.joinTable();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ro");
    }

    public static void staticSuperCleaningRoutine() {}
}
